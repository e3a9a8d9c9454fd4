/*
 * Robolectric test of the page shown after a book's last page. "Read again" returns to page 1 and
 * hides it, auto play brings it back, and the first of its 20 recommended books opens that book's
 * details in place of the reader. endShown counts a missing readerEndLayout (null from find) as
 * not shown.
 */
package com.tallaria.huiben.ui.play.end

import android.view.View
import com.quanozo.saassdk.EllaReaderActivity
import com.tallaria.huiben.R
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.ui.play.details.PictureDetailsActivity
import com.tallaria.huiben.ui.play.loadCatalogue
import com.tallaria.huiben.ui.play.read
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReaderEndFragmentTest {
    private val host = Host()
    private val books = host.loadCatalogue()

    @After
    fun tearDown() = host.stop()

    private fun endShown() = host.find("readerEndLayout")?.visibility == View.VISIBLE

    @Test
    fun theEndPageReadsAgainAndItsRecommendedBookOpensItsDetails() {
        host.read(books.getValue("HB0001"))
        // Eleven clicks take the 12-page HB0001 from page 1 to page 12; one more opens the end
        // page.
        repeat(11) { host.click("pageDown") }
        assertNotNull(host.find("Page 12 / 12"))
        host.click("pageDown")
        assertEquals(true, endShown())
        assertNotNull(host.find("Read again"))
        host.click("lookAgain")
        assertNotNull(host.find("Page 1 / 12"))
        assertEquals(false, endShown())
        // At the 4 s a page seen in the reader tests, 11 turns take 44 s, so 50 s passes page 12
        // and stops on the end page.
        host.advance(50_000)
        assertEquals("auto play ends on the end page", true, endShown())
        val end = host.top!!.fragmentManager.findFragmentById(R.id.readerEnd) as ReaderEndFragment
        assertEquals(20, end.recommended.size)
        host.item("recommendedRecycler", 0)
        assertEquals(PictureDetailsActivity::class.java, host.top!!.javaClass)
        assertNotNull(host.find(end.recommended[0].bookName))
        assertEquals(false, host.top is EllaReaderActivity)
    }
}
