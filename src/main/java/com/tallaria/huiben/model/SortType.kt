/*
 * Two-level grouping: a SortType holds Type entries, each pairing a BookType with its books.
 */
package com.tallaria.huiben.model

import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.logic.model.BookType

import java.util.ArrayList

data class SortType(val bookType: BookType, var type: ArrayList<Type>) {

    data class Type(val bookType: BookType, var book: ArrayList<Book>)

}
