/*
 * Room operations on the Record table, keyed by a numeric type and a bookCode: insert, update by
 * primary key, list all rows or the rows of one type, and delete a whole type or one type and book
 * pair.
 */
package com.tallaria.huiben.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.tallaria.huiben.room.entity.Record

@Dao
interface RecordDao {
    @Insert
    fun insertRecord(record: Record)

    @Update
    fun updateRecord(record: Record)

    @Query("select * from Record")
    fun loadAllRecord(): List<Record>

    /** Newest first. */
    @Query("select * from Record where type = :type order by time desc")
    fun loadRecordByType(type: Int): List<Record>

    @Query("delete from Record where type = :type")
    fun deleteRecordByType(type: Int)

    @Query("delete from Record where type = :type and bookCode = :bookCode")
    fun deleteRecord(type: Int, bookCode: String)
}
