/*
 * Declares an empty top-level function test; calling it has no effect.
 */
package com.tallaria.huiben.logic.model

fun test() {}
