/*
 * Robolectric tests of the rest screen. It counts down five minutes and then closes by itself, or
 * a parent closes it by answering a multiplication on the number pad, after which the rest timer
 * starts again. press touches pad cells by their position, and answer computes the product from
 * the problem text.
 */
package com.tallaria.huiben.ui.set.rest

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.tallaria.huiben.R
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.Repository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RestActivityTest {
    private val host = Host()

    @After
    fun tearDown() = host.stop()

    /** Taps keys on the pad as a parent does: digits, D (delete), K (OK). */
    private fun press(keys: String) = keys.forEach { key ->
        val pad = (host.find("keyboard") as ViewGroup).children.first { it is KeyBoardView }
        // The pad is 4 columns by 3 rows in the order 1230456D789K; "K" at index 11 is column 11 %
        // 4 = 3, row 11 / 4 = 2, touched at the cell centre.
        val at = "1230456D789K".indexOf(key)
        val loc = IntArray(2).also(pad::getLocationInWindow)
        host.touch(loc[0] + (at % 4 + 0.5f) * pad.width / 4, loc[1] + (at / 4 + 0.5f) * pad.height / 3)
    }

    /**
     * A problem such as "7 X 8 =" splits into 7 and 8, giving 56.
     */
    private fun answer() = host.text("validationProblem").split(" X ", " =").let { it[0].toInt() * it[1].toInt() }

    private fun openRest(): Host {
        host.app.startActivity(Intent(host.app, RestActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return host.settle()
    }

    @Test
    fun aParentClosesTheRestWithTheRightAnswerAndTheTimerStartsAgain() {
        // time_set 0 is the 15-minute choice, so the rest returns 15 minutes after it is closed.
        Repository.saveIntConstans("time_set", 0)
        openRest().advance(1000)
        // One second after the start of a 05:00 countdown the clock shows 04:5x.
        assertTrue(host.text("timeShow").startsWith("04:5"))
        host.click("closeRest")
        press("${answer() + 1}K")
        assertEquals("Wrong answer, try again", ShadowToast.getTextOfLatestToast())
        assertEquals(RestActivity::class.java, host.top!!.javaClass)
        // Types 5, then closes the pad with its own closeRest; the next answer is accepted only if
        // that 5 did not carry over.
        press("5")
        host.find("keyboard")!!.findViewById<View>(R.id.closeRest)!!.performClick()
        host.click("closeRest")
        press("${answer()}K")
        assertEquals("Correct, rest is over", ShadowToast.getTextOfLatestToast())
        assertEquals(null, host.top)
        host.advance(15 * 60_000L)
        assertEquals(RestActivity::class.java, host.top!!.javaClass)
    }

    @Test
    fun deleteTrimsTheEntryAndFourDigitsAreRefused() {
        openRest().click("closeRest")
        // "98D" deletes the 8; adding "876" makes four digits, which get the wrong-answer toast
        // and clear the entry.
        press("98D")
        assertEquals("9", host.text("resultInput"))
        press("876")
        assertEquals("", host.text("resultInput"))
        assertEquals("Wrong answer, try again", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theRestEndsByItselfAfterFiveMinutes() {
        // Five minutes and one second close the screen, leaving no activity.
        openRest().advance(5 * 60_000L + 1000)
        assertEquals(null, host.top)
    }
}
