/*
 * Robolectric test that opens a book's details through Host and calls EllaAPI.read with a callback
 * that records (type, code) pairs. It moves the clock on one second and checks the events. It then
 * confirms that clicking startReading still brings up EllaReaderActivity. tearDown stops the Host
 * after each test.
 */
package com.tallaria.huiben.ella

import com.quanozo.saassdk.EllaReaderActivity
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.ui.play.loadCatalogue
import com.tallaria.huiben.ui.play.openDetails
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EllaAPITest {
    /**
     * JUnit creates a new instance per test, so each test gets its own Host, backend and
     * catalogue.
     */
    private val host = Host()
    private val books = host.loadCatalogue()

    @After
    fun tearDown() = host.stop()

    @Test
    fun theReaderSdkDownloadFailsWithoutADownloadDomainAndLeavesTheReaderFreeForTheNextBook() {
        val book = books.getValue("HB0001")
        host.openDetails(book)
        val events = ArrayList<Pair<Int, Int>>()
        EllaAPI.read(host.top!!, book, isVip = false) { type, code, _, _ -> events += type to code }
        // Lets timers and network answers run before the events are compared.
        host.advance(1_000)
        // Exactly these two events, in this order: a download start with code 0, then a download
        // error with code 1020.
        assertEquals(listOf(EllaAPI.TYPE_DOWNLOAD_START to 0, EllaAPI.TYPE_DOWNLOAD_ERROR to 1020), events)
        host.click("startReading").until { host.top is EllaReaderActivity }
        assertTrue(host.top is EllaReaderActivity)
    }
}
