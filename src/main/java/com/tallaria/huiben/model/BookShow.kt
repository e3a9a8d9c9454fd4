/*
 * Pairs a display name with a mutable list of Book entries.
 */
package com.tallaria.huiben.model

import com.tallaria.huiben.logic.model.Book

import java.util.ArrayList

data class BookShow(var name: String, var books: ArrayList<Book>)
