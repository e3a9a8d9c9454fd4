package com.tallaria.huiben.logic.model

data class BookType(
    val name: String,
    val code: String,
    val img: String,
    val value: Int,
    val upval: Int,
    val sort: Int
) {
    /**
     * Outside the constructor: equals, hashCode and copy ignore id, which starts at 0.
     */
    var id: Long = 0
}
