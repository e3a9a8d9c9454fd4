/*
 * Tests the shelf screen for reading history (type 0), downloads (type 1) and a given list of
 * books (type -1). The test reads the adapter's data size and opens details from the first row.
 */
package com.tallaria.huiben.ui.bookshow

import androidx.recyclerview.widget.RecyclerView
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
class BookShowActivityTest {
    private val host = Host()
    /**
     * Catalogue books keyed by book code, loaded once per test through the host.
     */
    private val books = host.loadCatalogue()

    @After
    fun tearDown() = host.stop()

    /**
     * Returns how many records the shelf's adapter holds after the screen settles. Codes in list
     * are looked up in the catalogue and passed along as the shelf's books.
     */
    private fun show(type: Int, list: List<String> = emptyList()): Int {
        BookShowActivity.actionStart(host.app, "Shelf", ArrayList(list.map(books::getValue)), type)
        host.settle()
        return ((host.find("bookReadingRecord") as RecyclerView).adapter as ReadingRecordAdapter).data.size
    }

    @Test
    fun historyDownloadsAndACategoryListTheirBooksAndOpenTheirDetails() {
        // Before any book is read, the history is empty.
        assertEquals(0, show(0))
        // Reading HB0001 to its exit puts it in both the history and the downloads, so each of
        // types 0 and 1 then lists one book.
        host.read(books.getValue("HB0001")).click("readerExit")
        for (type in listOf(0, 1)) {
            assertEquals(1, show(type))
            host.item("bookReadingRecord", 0)
            assertEquals(PictureDetailsActivity::class.java, host.top!!.javaClass)
            assertNotNull(host.find("小熊刷牙"))
            host.back()
        }
        // With type -1 the shelf shows exactly the two books passed in.
        assertEquals(2, show(-1, listOf("HB0002", "HB0003")))
        assertNotNull(host.find(books.getValue("HB0003").bookName))
    }
}
