/*
 * Formats a float to one decimal place, e.g. 3.14f becomes "3.1", using the default locale.
 */
package com.tallaria.huiben.utils.kt

fun Float.format():String = "%.1f".format(this)

@JvmName("formatOf")
fun format(value: Float) = value.format()
