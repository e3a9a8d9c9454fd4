package com.tallaria.huiben.ui.play

import com.quanozo.saassdk.EllaReaderActivity
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.HuiBenData
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.logic.network.TallariaNetwork
import com.tallaria.huiben.room.database.HuiBenDatabase
import com.tallaria.huiben.ui.play.details.PictureDetailsActivity

/** What the launch and main screens leave for a new user: app data, the books stored and listed, no records yet. */
fun Host.loadCatalogue(): Map<String, Book> {
    var books = emptyList<Book>()
    var appData = false
    Repository.update { appData = true }
    TallariaNetwork.getBookAll { books = it }
    until { appData && books.isNotEmpty() }
    val dao = HuiBenDatabase.getDatabase(app).bookDao()
    dao.deleteAllBook()
    books.forEach(dao::insertBook)
    Repository.deleteRecordByType(0)
    Repository.deleteRecordByType(1)
    HuiBenData.setHuiBenData()
    return books.associateBy { it.bookCode }
}

fun Host.openDetails(book: Book): Host {
    PictureDetailsActivity.actionStart(app, book)
    return settle()
}

/** From the book's details, start reading and wait for the reader. */
fun Host.read(book: Book) = openDetails(book).click("startReading").until { top is EllaReaderActivity }

/** Points the server's download link of a book at another URL. */
fun Host.setBookDown(book: Book, url: String): Host {
    var done = false
    TallariaNetwork.setBookDown(book.book_id.toString(), url) { done = true }
    return until { done }
}
