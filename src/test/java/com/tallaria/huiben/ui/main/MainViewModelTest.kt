/*
 * Tests the catalogue sync the main screen starts, by launching and restarting the app through
 * Host and then reading the book, type and type-to-book tables through Repository. The stored
 * updateTime plays two parts. It records that a sync finished, and it decides whether the next
 * start syncs again. So the tests set it to an age (six days, seven days or "0") before a start,
 * and a changed updateTime is how they know a sync has ended. newProcess() runs before each test's
 * host exists and again after the host stops, so each test starts from the same process state.
 */
package com.tallaria.huiben.ui.main

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.logic.agreedAndGuided
import com.tallaria.huiben.logic.newProcess
import com.tallaria.huiben.logic.updateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

/** The catalogue sync MainViewModel starts: backend → the three tables, and when it runs. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    /**
     * The also block runs while each test instance is built, before any test body, so newProcess()
     * and agreedAndGuided() come first every time.
     */
    private val host = Host().also { newProcess(); agreedAndGuided() }
    /**
     * Milliseconds in one day. 6 * day and 7 * day place updateTime on either side of the
     * seven-day limit the tests check.
     */
    private val day = 86_400_000L

    @After
    fun tearDown() {
        host.stop()
        // Runs after the host has stopped, so the values this test stored are not carried into the
        // next one.
        newProcess()
    }

    /**
     * An empty updateTime means no sync has finished yet, so a first launch is awaited until the
     * sync writes one.
     */
    private fun synced() = host.launch().until { updateTime.isNotEmpty() }

    @Test
    fun firstStartFillsTheThreeTablesFromTheBackend() {
        synced()
        // The backend stub's seed file gives the expected contents: its book codes, and each
        // book's gates.
        val seed = JsonParser.parseString(File("stubs/backend/data/books.json").readText()).asJsonObject["books"].asJsonArray.map { it.asJsonObject }
        assertEquals(seed.map { it["bookCode"].asString }.toSet(), Repository.getBookALL().map { it.bookCode }.toSet())
        assertEquals(JsonParser.parseString(File("stubs/backend/data/types.json").readText()).asJsonObject["types"].asJsonArray.size(),
            Repository.getBookTypeALL().size)
        // One bind row is expected per gate entry, so the count is the sum over all books; books
        // with 2 and 3 gates give 5 rows.
        assertEquals(seed.sumOf { it["gates"].asJsonArray.size() }, Repository.getTypeBindBookAll().size)
    }

    @Test
    fun theCatalogueIsFetchedAgainOnlyOnceSevenDaysHavePassed() {
        val sixDaysAgo = (TimeUtils.getNowMills() - 6 * day).toString()
        updateTime = sixDaysAgo
        host.launch().until { host.top is MainActivity }
        // Six days old is still inside the limit: the start reaches MainActivity with no sync, so
        // DATA_LOADING stays false and updateTime keeps the exact value written.
        assertFalse(HuiBenApplication.DATA_LOADING)
        assertEquals(sixDaysAgo, updateTime)

        val sevenDaysAgo = (TimeUtils.getNowMills() - 7 * day).toString()
        updateTime = sevenDaysAgo
        // Seven days old triggers a sync on restart, and the sync rewrites updateTime; the shelf
        // then holds the seed's 45 books.
        host.restart().until { updateTime != sevenDaysAgo }
        assertEquals(45, Repository.getBookALL().size)
    }

    @Test
    fun onlyBooksRecordedAsDownloadedAreFlaggedWhenTheTablesAreRefilled() {
        synced()
        // HB0003 is recorded with 1 and HB0004 with 0, so only HB0003 may come back flagged
        // isDownload after the refill.
        Repository.addRecord(1, Repository.getBookALL().first { it.bookCode == "HB0003" })
        Repository.addRecord(0, Repository.getBookALL().first { it.bookCode == "HB0004" })
        // "0" read as epoch milliseconds is far older than seven days, so the restart syncs again.
        updateTime = "0"
        host.restart().until { updateTime != "0" }
        assertEquals(listOf("HB0003"), Repository.getBookALL().filter { it.isDownload }.map { it.bookCode })
    }

    @Test
    fun aSyncAnsweredWithAnErrorKeepsTheStoredShelfAndIsTriedAgainNextStart() {
        synced()
        updateTime = "0"
        val asked = HashSet<String>()
        // A loopback server on a free port answers every path with 500 and no body. It keeps each
        // path it was asked in a set, so repeated paths count once.
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { ex -> synchronized(asked) { asked += ex.requestURI.path }; ex.sendResponseHeaders(500, -1); ex.close() }
            start()
        }
        try {
            host.backend.stop()
            // The stub backend is stopped first, then the http.proxyPort property sends the app's
            // HTTP requests to the failing server.
            System.setProperty("http.proxyPort", failing.address.port.toString())
            // The wait ends once three different paths under /app/cloud.huiben. have been asked.
            host.restart().until { synchronized(asked) { asked.count { it.startsWith("/app/cloud.huiben.") } == 3 } }
            // updateTime stays "0", so the next start will try again, and the 45 books from the
            // first sync stay in place and still show.
            assertEquals("0", updateTime)
            assertEquals(45, Repository.getBookALL().size)
            assertNotNull(host.find("小熊刷牙"))
        } finally {
            // Stopped in finally, so the port is freed even when an assertion fails.
            failing.stop(0)
        }
    }
}
