/*
 * Tests the main shelf after a synced catalogue: its tabs, opening a book, and rows reused while
 * scrolling. Each test starts as a fresh process of a user who already agreed and went through the
 * guidance. The launch therefore goes straight to the main screen, and the tests wait for the
 * catalogue sync to save its time.
 */
package com.tallaria.huiben.ui.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tallaria.huiben.databinding.AdapterBooksBinding
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.agreedAndGuided
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.logic.newProcess
import com.tallaria.huiben.logic.updateTime
import com.tallaria.huiben.ui.play.details.PictureDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * newProcess runs after the host is built. The stored consent and guidance flags skip the
     * launch prompt and the guidance.
     */
    private val host = Host().also { newProcess(); agreedAndGuided() }

    @After
    fun tearDown() {
        host.stop()
        newProcess()
    }

    @Test
    fun theShelfShowsTheCatalogueFollowsTheTabsAndOpensABook() {
        // An update time means the sync has saved the catalogue, and settle lets the shelf draw
        // it.
        host.launch().until { updateTime.isNotEmpty() }.settle()
        // Exactly one decoration, so redrawing the shelf must not add it again.
        assertEquals(1, (host.find("booksRecycler") as RecyclerView).itemDecorationCount)
        assertTrue(host.find("本周推荐")!!.isShown)
        assertTrue((host.find("精选") as TextView).isEnabled)

        // Tab 2 selects the 认知启蒙 type, and its row 自然科普 comes into view.
        host.item("bookTypeRecycler", 2)
        assertTrue((host.find("认知启蒙") as TextView).isEnabled)
        assertTrue(host.find("自然科普")!!.isShown)

        host.click("月亮的秘密")
        assertEquals(PictureDetailsActivity::class.java, host.top!!.javaClass)
        // The book is handed to the details screen as a Serializable extra under "BookBean".
        assertEquals("HB0018", (host.top!!.intent.extras!!.getSerializable("BookBean") as Book).bookCode)
    }

    @Test
    fun aRecycledRowShowsOnlyItsOwnTypesBooks() {
        host.launch().until { updateTime.isNotEmpty() }.settle()
        val list = host.find("booksRecycler") as RecyclerView
        val rows = (list.adapter as BooksAdapter).data
        for (position in rows.indices) {
            // Scrolling to each row makes RecyclerView reuse row views that held other types'
            // books.
            host.scroll("booksRecycler", position)
            for (i in 0 until list.childCount) {
                val child = list.getChildAt(i)
                // Rows with no book data, such as headers, are skipped.
                val books = rows[list.getChildAdapterPosition(child)].data?.book ?: continue
                // A row has nine book slots, so a type with 12 books shows 9 and one with 3 shows
                // 3, and slots left over from an earlier row must be hidden.
                val shown = AdapterBooksBinding.bind(child).run { listOf(book1, book2, book3, book4, book5, book6, book7, book8, book9) }
                    .count { it.bookShow.visibility == View.VISIBLE }
                assertEquals(minOf(9, books.size), shown)
            }
        }
    }
}
