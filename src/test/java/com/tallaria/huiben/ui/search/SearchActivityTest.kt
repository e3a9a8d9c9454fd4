/*
 * Robolectric tests of the search screen. A typed name narrows the catalogue, the age, type and
 * theme filters narrow it alone or together, a name with no match shows the empty view, and a
 * result opens its book's details. fillCatalogue stores the backend's books, categories and
 * bindings before openSearch starts the screen. results and all() read the adapter's list, which
 * grows by 20 a page. The expected counts and names are those of the seed catalogue.
 */
package com.tallaria.huiben.ui.search

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.logic.model.BookBindType
import com.tallaria.huiben.logic.model.BookType
import com.tallaria.huiben.ui.play.details.PictureDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private val host = Host()

    @After
    fun tearDown() = host.stop()

    /** Fills the catalogue as the main screen's sync does: the three lists from the backend, then Repository.saveData. */
    private fun fillCatalogue() {
        val books = ArrayList<Book>(); val types = ArrayList<BookType>(); val binds = ArrayList<BookBindType>()
        Repository.getBookAll { books.addAll(it) }
        Repository.getBookTypeAll { types.addAll(it) }
        Repository.getBookBindTypeAll { binds.addAll(it) }
        // The three requests answer asynchronously; settle runs at most 20 times, stopping the
        // calls once every list has arrived.
        repeat(20) { if (books.isEmpty() || types.isEmpty() || binds.isEmpty()) host.settle() }
        Repository.saveData(books, types, binds)
        // Polls every 20 ms until the search data holds at least as many entries as books were
        // saved, since saveData may finish later.
        while (Repository.getSearchData().size < books.size) Thread.sleep(20)
    }

    private fun openSearch() {
        fillCatalogue()
        host.app.startActivity(Intent(host.app, SearchActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        host.settle().advance(2000)
    }

    /**
     * The adapter's current list, read again on each access.
     */
    private val results get() = ((host.find("searchRecycler") as RecyclerView).adapter as SearchAdapter).data

    /** Scrolls the results to their end, page by page, and returns all of them. */
    private fun all(): List<Book> {
        while (true) {
            // Scrolling to index n asks for the next page; a scroll that adds nothing means the
            // end, e.g. 20, 40, 45, then 45 again for the full catalogue.
            val n = results.size
            host.scroll("searchRecycler", n).advance(600)
            if (results.size == n) return results.toList()
        }
    }

    @Test
    fun typedNameListsMatchesFilterNarrowsNoMatchShowsNoDataAndABookOpens() {
        openSearch()
        val hint = (host.find("searchInput") as EditText).hint.toString()
        // The hint names a catalogue book of 1 to 7 characters.
        assertTrue(hint.length in 1..7 && Repository.getSearchData().any { it.bookName == hint })

        host.type("searchInput", "小")
        assertEquals(13, results.size)
        // ageAndTypeAll item 5 with typeBgSwitch keeps only free books, labelled "Free": 5 of the
        // 13 matches for "小".
        host.click("typeTitleShow").item("ageAndTypeAll", 5).click("typeBgSwitch")
        assertEquals(listOf("小熊刷牙", "排队的小企鹅", "过马路要小心", "数一数小星星", "讲故事的小乌龟"), results.map { it.bookName })
        assertEquals("Free", (host.find("typeAllText") as TextView).text)

        host.type("searchInput", "没有这本书")
        val adapter = (host.find("searchRecycler") as RecyclerView).adapter as SearchAdapter
        // hasEmptyView confirms the no-data view is set when nothing matches.
        assertTrue(adapter.data.isEmpty() && adapter.hasEmptyView())

        host.type("searchInput", "小").item("searchRecycler", 1)
        val details = host.top as PictureDetailsActivity
        // The details intent carries a single extra, the Book of the second result (index 1).
        assertEquals("排队的小企鹅", details.intent.extras!!.let { it.get(it.keySet().single()) as Book }.bookName)
    }

    /** Each filter alone and all together, and paging by 20 as the list scrolls. */
    @Test
    fun filtersNarrowAloneAndTogetherAndResultsPageByTwenty() {
        openSearch()
        assertEquals(20, results.size)
        assertEquals(45, all().size)

        host.click("typeTitleShow").item("ageAndTypeAll", 1)
        // Item 1 is an age band: 16 books, each within ages 3 to 6.
        assertTrue(all().let { b -> b.size == 16 && b.all { it.bookStartAge >= 3 && it.bookEndAge <= 6 } })
        host.item("ageAndTypeAll", 2)
        assertEquals(listOf("恐龙时代的奇妙大冒险", "时钟滴答滴", "爷爷的旧相机"), results.map { it.bookName })
        // Item 0 clears the age filter; items 4 and 5 split the 45 books into 36 whose free is not
        // -1 and 9 whose free is -1.
        host.item("ageAndTypeAll", 0).item("ageAndTypeAll", 4)
        assertTrue(all().let { b -> b.size == 36 && b.none { it.free == -1 } })
        host.item("ageAndTypeAll", 5)
        assertTrue(results.size == 9 && results.all { it.free == -1 })
        host.item("ageAndTypeAll", 3).item("themeAll", 1)
        assertEquals(16, all().size)

        // The age band, the free filter and the name "小" together leave two books.
        host.item("ageAndTypeAll", 1).item("ageAndTypeAll", 5).type("searchInput", "小")
        assertEquals(listOf("排队的小企鹅", "过马路要小心"), results.map { it.bookName })
    }
}
