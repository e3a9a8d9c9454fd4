/*
 * Starts a countdown of the receiver's seconds that ticks each second with code 1 and the
 * remaining ms, then sends code 0 when done; startTimer exposes this to Java.
 */
package com.tallaria.huiben.utils

import android.os.CountDownTimer

fun Int.setTimer(block: (Int, Long) -> Unit): CountDownTimer {
    return object : CountDownTimer((this * 1000).toLong(), 1000) {
        override fun onTick(millisUntilFinished: Long) {
            block(1, millisUntilFinished)
        }

        override fun onFinish() {
            block(0, 0)
        }
    }.start()
}

@JvmName("startTimer")
fun setTimer(seconds: Int, block: (Int, Long) -> Unit): CountDownTimer = seconds.setTimer(block)
