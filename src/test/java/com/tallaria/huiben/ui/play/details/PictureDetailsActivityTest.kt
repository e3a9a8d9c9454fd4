/*
 * Robolectric tests of the book details screen. Reading a book for the first time downloads,
 * unpacks and records it and raises its read count on the server. A second reading uses the
 * unpacked copy, and deleting that copy keeps the history. A failed download leaves no zip and
 * keeps the details screen open. codes(type) gives the book codes of record type 0 or 1: deleting
 * a book empties type 1 and leaves type 0.
 */
package com.tallaria.huiben.ui.play.details

import com.quanozo.saassdk.EllaReaderActivity
import com.tallaria.huiben.ella.EllaAPI
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.logic.network.TallariaNetwork
import com.tallaria.huiben.ui.play.loadCatalogue
import com.tallaria.huiben.ui.play.openDetails
import com.tallaria.huiben.ui.play.read
import com.tallaria.huiben.ui.play.setBookDown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PictureDetailsActivityTest {
    private val host = Host()
    private val books = host.loadCatalogue()

    @After
    fun tearDown() = host.stop()

    private fun codes(type: Int) = Repository.getRecord(type).map { it.bookCode }

    @Test
    fun startReadingDownloadsTheZipUnpacksItRecordsItAndOpensTheReader() {
        val book = books.getValue("HB0001")
        host.openDetails(book)
        // Before any download the details show the title and no delete button.
        assertNotNull(host.find("小熊刷牙"))
        assertNull(host.find("bookDelete"))
        host.click("startReading").until { host.top is EllaReaderActivity }
        assertEquals(EllaReaderActivity::class.java, host.top!!.javaClass)
        assertTrue(EllaAPI.checkIsDownloaded(book))
        // The book is unpacked but HB0001.zip is gone from the book root, so the zip is removed
        // after unpacking.
        assertFalse(File(EllaAPI.getBookRootFile(), "HB0001.zip").exists())
        assertEquals(listOf("HB0001"), codes(0))
        assertEquals(listOf("HB0001"), codes(1))
        var readNum = 0
        // getBookAll answers asynchronously; readNum stays 0 until it does, and the new count must
        // be the read_num loaded before reading plus one.
        TallariaNetwork.getBookAll { all -> readNum = all.first { it.bookCode == "HB0001" }.read_num }
        host.until { readNum != 0 }
        assertEquals(book.read_num + 1, readNum)
    }

    @Test
    fun aDownloadedBookOpensFromDiskAndDeletingItKeepsItsHistory() {
        val book = books.getValue("HB0001")
        host.read(book).click("readerExit")
        // the server's link now points at another book's zip, which must not be fetched
        host.setBookDown(book, "http://api.picturebook.example/book/zip/HB0005")
        host.openDetails(book).click("startReading")
        assertEquals(EllaReaderActivity::class.java, host.top!!.javaClass)
        // No HB0005 download shows that the stored copy opened without using the server's new
        // link.
        assertFalse(EllaAPI.getCheckIsDownloaded("HB0005"))
        host.click("readerExit").openDetails(book).click("bookDelete").click("Delete")
        assertFalse(EllaAPI.checkIsDownloaded(book))
        assertNull(host.find("bookDelete"))
        assertEquals(emptyList<String>(), codes(1))
        assertEquals(listOf("HB0001"), codes(0))
    }

    @Test
    fun aFailedDownloadLeavesNoZipAndTheScreenReady() {
        val book = books.getValue("HB0003")
        host.setBookDown(book, "http://api.picturebook.example/book/zip/GONE")
        // A partial file under the name the broken link points at; the failed download must remove
        // it as well.
        val partial = File(EllaAPI.getBookRootFile(), "GONE.zip").apply { writeText("part") }
        host.openDetails(book).click("startReading").advance(20_000)
        assertFalse(partial.exists())
        assertFalse(EllaAPI.checkIsDownloaded(book))
        assertEquals(emptyList<String>(), codes(1))
        // After the failure the details screen is still on top, and going back from it leaves no
        // activity.
        assertEquals(PictureDetailsActivity::class.java, host.top!!.javaClass)
        assertNull(host.back().top)
    }
}
