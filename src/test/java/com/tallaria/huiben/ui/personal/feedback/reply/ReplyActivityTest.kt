/*
 * Tests replying to a ticket from its details screen. reply() counts the rows of replyRecycler,
 * then opens the reply form and picks pictures if any were given. It then types and confirms, and
 * waits until the details screen is back with exactly one more row. The stored replies are checked
 * at the backend, and then the bindings of the first two rows are checked for text, image
 * visibility and the image list.
 */
package com.tallaria.huiben.ui.personal.feedback.reply

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tallaria.huiben.databinding.AdapterReplyBinding
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.ui.personal.feedback.detail
import com.tallaria.huiben.ui.personal.feedback.details.FeedbackDetailsActivity
import com.tallaria.huiben.ui.personal.feedback.openFeedback
import com.tallaria.huiben.ui.personal.feedback.pick
import com.tallaria.huiben.ui.personal.feedback.signIn
import com.tallaria.huiben.ui.personal.feedback.tickets
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReplyActivityTest {
    private val host = Host()

    @After
    fun tearDown() = host.stop()

    private fun replies() = host.find("replyRecycler") as RecyclerView

    private fun reply(text: String, vararg pictures: Int) {
        // The count is taken before the form opens, so the wait can require exactly one new row on
        // return.
        val count = replies().adapter!!.itemCount
        host.click("reply")
        // Picks only when positions are given; tile 0 of addImageRecycler opens the picker.
        if (pictures.isNotEmpty()) host.pick("addImageRecycler", 0, *pictures)
        host.type("replyInput", text).click("confirm").until { host.top is FeedbackDetailsActivity && replies().adapter!!.itemCount == count + 1 }
    }

    @Test
    fun repliesWithAndWithoutAPictureAreAddedAndShownNewestFirst() {
        host.signIn()
        var sent = false
        Repository.addService("Sound", "Bug", "No sound", "") { sent = it.isIssucc }
        host.until { sent }.openFeedback().item("serviceRecycler", 0).until { host.find("serviceReplyName") != null }
        reply("Still silent", 0)
        reply("Thanks")
        val stored = detail(host, tickets(host).single().id).reply
        // Newest first: "Thanks" comes before "Still silent", which was sent earlier with one
        // picture.
        assertEquals(listOf("Thanks", "Still silent"), stored.take(2).map { it.describe })
        assertEquals(1, stored[1].img.size)
        val rows = (0..1).map { AdapterReplyBinding.bind(replies().findViewHolderForAdapterPosition(it)!!.itemView) }
        assertEquals("Thanks", rows[0].myReplyContent.text.toString())
        // A reply without pictures hides its image list. One with a picture lists it, with a
        // single item decoration.
        assertEquals(View.GONE, rows[0].myReplyImage.visibility)
        assertEquals(1, rows[1].myReplyImage.adapter!!.itemCount)
        assertEquals(1, rows[1].myReplyImage.itemDecorationCount)
    }
}
