/*
 * Pairs a play type string with an index, both fixed at construction.
 */
package com.tallaria.huiben.model

data class PlayData(val type: String, val index: Int)
