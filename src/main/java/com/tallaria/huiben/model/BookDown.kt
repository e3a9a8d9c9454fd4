/*
 * Holds a single string payload named data, with no other fields.
 */
package com.tallaria.huiben.model

data class BookDown(val data: String)
