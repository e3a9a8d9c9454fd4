/*
 * Room operations for the BookType table: insert one row, clear the whole table, or read every row
 * back as a list.
 */
package com.tallaria.huiben.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.tallaria.huiben.logic.model.BookType

@Dao
interface BookTypeDao {
    @Insert
    fun insertBookType(bookType: BookType)

    @Query("delete from BookType")
    fun deleteAllBookType()

    @Query("select * from BookType")
    fun loadAllBookType(): List<BookType>
}
