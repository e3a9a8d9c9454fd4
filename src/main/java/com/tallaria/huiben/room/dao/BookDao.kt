/*
 * Room operations for the Book table: insert returns the new row id, update matches rows by
 * primary key, and the loaders read every row or a single row by book_id or by bookCode.
 */
package com.tallaria.huiben.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.tallaria.huiben.logic.model.Book

@Dao
interface BookDao {
    @Insert
    fun insertBook(book: Book): Long

    @Update
    fun updateBook(book: Book)

    @Query("delete from Book")
    fun deleteAllBook()

    @Query("select * from Book")
    fun loadAllBooks(): List<Book>

    /** BookDao_Impl gives null when no row matches; callers check for it. */
    @Query("select * from Book where book_id = :bookId")
    fun loadBooksById(bookId: Int): Book

    /**
     * Returns null when no row has this bookCode, so callers must handle a missing book.
     */
    @Query("select * from Book where bookCode = :bookCode")
    fun loadBooksByBookCode(bookCode: String): Book?
}
