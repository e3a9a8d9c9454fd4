/*
 * Tests how the feedback list pages. Twelve tickets are posted one at a time, then the list is
 * opened from the personal centre. It shows ten, newest first, and scrolling to position 10 loads
 * the remaining two. Setting FeedbackActivity.isRefresh and coming back to the list reloads it
 * from the first page.
 */
package com.tallaria.huiben.ui.personal.feedback

import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.ui.personal.about.AboutActivity
import com.tallaria.huiben.ui.personal.open
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {
    private val host = Host()

    @After
    fun tearDown() = host.stop()

    @Test
    fun listsTheUsersTicketsTenAPageAndTheNextPageOnScroll() {
        host.signIn()
        // Each post is awaited before the next, so the tickets are stored in order with Ticket 1
        // the oldest.
        for (n in 1..12) {
            var sent = false
            Repository.addService("Ticket $n", "Bug", "Text $n", "") { sent = it.isIssucc }
            host.until { sent }
        }
        host.openFeedback()
        // Holds the model's list object itself, so the later until checks see new pages as they
        // are added.
        val list = (host.top as FeedbackActivity).viewModel.serviceList
        assertEquals(10, list.size)
        assertEquals("Ticket 12", list[0].title)
        assertTrue("[title] Ticket 12" in host.texts())
        assertTrue("[state] Replied" in host.texts())
        host.scroll("serviceRecycler", 10).until { list.size == 12 }
        assertEquals("Ticket 1", list[11].title)

        // a ticket added from the form refreshes the list, which pages on again
        var sent = false
        Repository.addService("Ticket 13", "Bug", "Text 13", "") { sent = it.isIssucc }
        host.until { sent }
        // The flag is set before the trip to AboutActivity and back, so the list restarts at ten.
        // The thirteenth ticket then needs one more scroll.
        FeedbackActivity.isRefresh = true
        host.open(AboutActivity::class.java).back().until { list.size == 10 }
        host.scroll("serviceRecycler", 10).until { list.size == 13 }
        assertEquals("Ticket 1", list[12].title)
    }
}
