/*
 * Tests the add-feedback form end to end. A signed-in user opens it from the feedback list, picks
 * gallery pictures, fills in title, type and text, and submits. The posted ticket is then checked
 * at the backend through tickets() and detail(), and its pictures are fetched from their URLs. The
 * other tests cover the form's refusal of empty fields, a post the server refuses and later
 * accepts, and an upload that fails before anything is posted.
 */
package com.tallaria.huiben.ui.personal.feedback.add

import androidx.lifecycle.ViewModelProvider
import com.tallaria.huiben.R
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.ui.personal.feedback.FeedbackActivity
import com.tallaria.huiben.ui.personal.feedback.detail
import com.tallaria.huiben.ui.personal.feedback.openFeedback
import com.tallaria.huiben.ui.personal.feedback.pick
import com.tallaria.huiben.ui.personal.feedback.signIn
import com.tallaria.huiben.ui.personal.feedback.tickets
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AddFeedbackActivityTest {
    private val host = Host()

    @After
    fun tearDown() = host.stop()

    /**
     * Every test reaches the form the same way: app data and a WeChat sign-in, then the feedback
     * list, then its add button.
     */
    private fun form() = host.signIn().openFeedback().click("addFeedback")

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun aTicketWithTwoPicturesIsUploadedPostedAndListed() {
        // Tile 0 of imageShowList opens the picker, and gallery positions 0 and 1 are ticked.
        form().pick("imageShowList", 0, 0, 1)
        host.type("titleInput", "Pages do not turn").click("bug").type("suggestMsgInput", "The arrow does nothing")
        host.click("submitFeedback").until { host.top is FeedbackActivity }
        assertTrue("[title] Pages do not turn" in host.texts())
        val ticket = tickets(host).single()
        assertEquals("Bug", ticket.type)
        val pictures = detail(host, ticket.id).img
        assertEquals(2, pictures.size)
        pictures.forEach { p ->
            OkHttpClient().newCall(Request.Builder().url(p.path).build()).execute().use { assertTrue(it.body!!.bytes().size > 1000) }
        }
    }

    @Test
    fun emptyFieldsAreRefused() {
        // The checks run title first, then content. No title gives titleError even when a text is
        // present, a title alone gives contentError, and no ticket reaches the backend.
        form().click("submitFeedback")
        assertEquals(host.app.getString(R.string.titleError), toast())
        host.type("titleInput", "Only a title").click("submitFeedback")
        assertEquals(host.app.getString(R.string.contentError), toast())
        host.type("titleInput", "").type("suggestMsgInput", "A text").click("submitFeedback")
        assertEquals(host.app.getString(R.string.titleError), toast())
        assertTrue(host.top is AddFeedbackActivity)
        assertTrue(tickets(host).isEmpty())
    }

    @Test
    fun aTicketTheServerRefusedIsSentAgainWithEachPictureOnce() {
        form().pick("imageShowList", 0, 0, 1)
        // A single space passes the form's own check, but the server refuses the post with its own
        // message, and the loading dialog must close.
        host.type("titleInput", " ").type("suggestMsgInput", "Blank title").click("submitFeedback")
        host.until { toast() == "请填写标题和内容" && ShadowDialog.getLatestDialog()?.isShowing == false }
        // The resubmit must post the pictures uploaded the first time once each: two paths, both
        // distinct.
        host.type("titleInput", "Crash on open").click("submitFeedback").until { host.top is FeedbackActivity }
        val pictures = detail(host, tickets(host).single().id).img.map { it.path }
        assertEquals(2, pictures.distinct().size)
        assertEquals(2, pictures.size)
    }

    @Test
    fun aFailedUploadEndsTheWaitAndPostsNothing() {
        form().pick("imageShowList", 0, 0, 1)
        host.type("titleInput", "Crash").type("suggestMsgInput", "On open")
        val model = ViewModelProvider(host.top as AddFeedbackActivity)[AddFeedbackViewModel::class.java]
        // Deleting the first picked picture's sandbox file makes its upload fail.
        File(model.mData[0].sandboxPath).delete()
        // The wait ends when imageUpload reads 1 and the loading dialog has closed.
        host.click("submitFeedback").until { model.imageUpload == 1 && ShadowDialog.getLatestDialog()?.isShowing == false }
        // The toast carries the upload error, which begins with "file not found".
        assertTrue(toast()!!.startsWith("file not found"))
        assertTrue(host.top is AddFeedbackActivity)
        assertTrue(tickets(host).isEmpty())
    }
}
