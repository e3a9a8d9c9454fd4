/*
 * Room entity storing one book's catalogue fields as table columns; it is Serializable, and only
 * down, id and isDownload can change after construction.
 */
package com.tallaria.huiben.logic.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity
data class Book(
    val book_id: Int,
    val bookCode: String,
    val bookName: String,
    val bookIntroduction: String,
    val bookPages: Int,
    val bookScore: Double,
    val pinyin: String,
    val language: String,
    val operatingCopywriter: String,
    val pressName: String,
    val goodsState: String,
    val coverUrl: String,
    val prizeName: String,
    val previewList: String,
    val bookStartAge: Int,
    val bookEndAge: Int,
    val videoUrl: String,
    val author: String,
    val free: Int,
    var down: String,
    val tags: String,
    val read_num: Int,
    val ctime: String,
    val od1: Int,
    val od2: Int,
    val od3: Int,
    val od4: Int,
    val od5: Int
): Serializable {
    /**
     * Left at 0, autoGenerate makes Room assign a new key when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    var id : Long = 0
    /**
     * As a body property, this is ignored by the data class equals, hashCode, toString and copy.
     */
    var isDownload: Boolean = false
}
