package com.tallaria.huiben.logic.model

data class BookBindType(
    val book_id: Int,
    val gate_id: Int
) {
    /**
     * Outside the constructor, so equality and copy ignore id; it starts at 0.
     */
    var id: Long = 0
}
