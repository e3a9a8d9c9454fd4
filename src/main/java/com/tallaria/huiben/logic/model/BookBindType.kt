/*
 * Room entity pairing a book_id with a gate_id under its own generated row key.
 */
package com.tallaria.huiben.logic.model

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class BookBindType(
    val book_id: Int,
    val gate_id: Int
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
