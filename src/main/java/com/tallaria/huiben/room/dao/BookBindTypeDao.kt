package com.tallaria.huiben.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.tallaria.huiben.logic.model.BookBindType

@Dao
interface BookBindTypeDao {
    @Insert
    fun insertBookBindType(bookBindType: BookBindType)

    @Query("delete from BookBindType")
    fun deleteAllBookBindType()

    @Query("select * from BookBindType")
    fun loadAllBookBindType(): List<BookBindType>

    /** The bindings of one category: gate_id is the category's value. */
    @Query("select * from BookBindType where gate_id = :value")
    fun loadBooksByType(value: Int): List<BookBindType>
}
