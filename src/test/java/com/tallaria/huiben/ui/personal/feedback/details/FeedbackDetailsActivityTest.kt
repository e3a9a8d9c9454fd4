/*
 * Tests the ticket details screen. Two camera pictures are uploaded, and a ticket is posted with
 * their URLs joined by commas. The first row of the feedback list then opens the details. The
 * screen must show the title, type, text, replied state and service reply, and list both pictures.
 * Closing the ticket returns to the list, where it shows as Closed and the backend stores status
 * 99.
 */
package com.tallaria.huiben.ui.personal.feedback.details

import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.ui.personal.feedback.FeedbackActivity
import com.tallaria.huiben.ui.personal.feedback.openFeedback
import com.tallaria.huiben.ui.personal.feedback.signIn
import com.tallaria.huiben.ui.personal.feedback.tickets
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedbackDetailsActivityTest {
    private val host = Host()

    @After
    fun tearDown() = host.stop()

    @Test
    fun showTheTicketItsPicturesAndRepliesAndCloseIt() {
        host.signIn()
        // The pictures are read from the Camera folder under the public Pictures directory of
        // external storage.
        val camera = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Camera")
        val urls = ArrayList<String>()
        // Each upload adds its URL in its callback, so the list fills in the order the uploads
        // complete.
        listOf("photo_1.png", "photo_2.png").forEach { Repository.uploadFile(host.app, it, File(camera, it).path) { url -> urls += url } }
        host.until { urls.size == 2 }
        var sent = false
        Repository.addService("Pages do not turn", "Bug", "The arrow does nothing", urls.joinToString(",")) { sent = it.isIssucc }
        // serviceReplyName appearing marks the details screen as loaded, replies included.
        host.until { sent }.openFeedback().item("serviceRecycler", 0).until { host.find("serviceReplyName") != null }
        val texts = host.texts()
        listOf("[titleText] Title: Pages do not turn", "[feedbackTypeTitle] Type: Bug", "[suggestMsg] The arrow does nothing",
            "[replied] Replied", "[serviceReplyName] Service").forEach { assertTrue(it, it in texts) }
        assertEquals(2, (host.find("imageRecycler") as RecyclerView).adapter!!.itemCount)
        host.click("feedbackEnd").until { host.top is FeedbackActivity && "[state] Closed" in host.texts() }
        assertEquals(99, tickets(host).single().status)
    }
}
