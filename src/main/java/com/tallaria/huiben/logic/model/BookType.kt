/*
 * Room entity for a category row with name, code, img, value, upval and sort, keyed by a generated
 * id.
 */
package com.tallaria.huiben.logic.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BookType(
    val name: String,
    val code: String,
    val img: String,
    val value: Int,
    val upval: Int,
    val sort: Int
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
