/*
 * Level-filtered logging helpers on String that prefix each message with dashes and tag it with
 * TAG. A message is written only when level is at or below that call's severity.
 */
package com.tallaria.huiben

import android.util.Log

//setup log
private const val TAG = "Practice"
/**
 * With level 1 every severity from VERBOSE up is logged; setting it to NOTHING (6) silences every
 * call.
 */
private const val level = 1

//1
private const val VERBOSE = 1

//2
private const val DEBUG = VERBOSE + 1

//3
private const val INFO = DEBUG + 1

//4
private const val WARN = INFO + 1

//5
private const val ERROR = WARN + 1

//6
private const val NOTHING = ERROR + 1

//v日志
fun String.v() {
    if (level <= VERBOSE) {
        Log.v(TAG, "---------------$this")
    }
}

//d日志
fun String.d() {
    if (level <= DEBUG) {
        Log.d(TAG, "---------------$this")
    }
}

//i日志
fun String.i() {
    if (level <= INFO) {
        Log.i(TAG, "---------------$this")
    }
}

//w日志
fun String.w() {
    if (level <= WARN) {
        Log.w(TAG, "---------------$this")
    }
}

//e日志
fun String.e() {
    if (level <= ERROR) {
        Log.e(TAG, "---------------$this")
    }
}

/**
 * Without JvmName, d(String) and String.d() would get the same JVM signature in this file class.
 */
@JvmName("logD")
fun d(msg: String) = msg.d()
