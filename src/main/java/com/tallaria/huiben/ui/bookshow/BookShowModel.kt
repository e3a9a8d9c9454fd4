/*
 * Holds the screen's title, record type and shown books so they survive configuration changes, and
 * fetches record lists from Repository by type.
 */
package com.tallaria.huiben.ui.bookshow

import androidx.lifecycle.ViewModel
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.logic.model.Book

class BookShowModel: ViewModel() {
    val data = ArrayList<Book>()
    var name = ""
    /**
     * -1 means onResume does not reload a record.
     */
    var type = -1
    /**
     * Clears and refills the existing list, so an adapter holding it keeps the same reference.
     */
    fun addData(books: ArrayList<Book>) {
        data.clear()
        data.addAll(books)
    }
    fun getRecord(type: Int) : ArrayList<Book> = Repository.getRecord(type)

    // Splits the books into groups of at most five
    private fun regroupData(books: ArrayList<Book>) : ArrayList<ArrayList<Book>> {
        val newList = arrayListOf<ArrayList<Book>>()
        val items = arrayListOf<Book>()

        books.forEach {
            items.add(it)
            if (books.last() == it || items.size >= 5) {
                newList.add(arrayListOf<Book>().apply { addAll(items) })
                items.clear()
            }
        }
        return newList
    }
}
