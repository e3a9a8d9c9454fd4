/*
 * Robolectric tests of the picture-book reader: page buttons, auto play, pause, manual mode, mute
 * and exit, the trial stop for a VIP book, and a pause that survives leaving the screen. Each test
 * instance loads the catalogue, opens a book by code with read, and finds the current page by its
 * label through page(n, of). HB0001 shows no VIP hint and has 12 pages, while HB0002 shows the
 * hint and has 14. tap sends raw touches instead of clicks, so overlapping views decide which one
 * receives them.
 */
package com.tallaria.huiben.ui.play.cartoon

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.quanozo.saassdk.EllaReaderActivity
import com.tallaria.huiben.R
import com.tallaria.huiben.host.Host
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.tallaria.huiben.ui.member.MemberCenterActivity
import com.tallaria.huiben.ui.personal.about.AboutActivity
import com.tallaria.huiben.ui.play.loadCatalogue
import com.tallaria.huiben.ui.play.read
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EllaReaderUseImplTest {
    private val host = Host()
    private val books = host.loadCatalogue()

    @After
    fun tearDown() = host.stop()

    /**
     * Finds the label "Page n / of"; of defaults to 12, the page count of HB0001.
     */
    private fun page(n: Int, of: Int = 12) = host.find("Page $n / $of")

    /** A finger on the screen where the view is: whatever lies on top there gets it. */
    private fun tap(key: String) {
        val view = host.find(key)!!
        // getLocationInWindow fills at with the view's window x and y; adding half the width and
        // half the height gives its centre.
        val at = IntArray(2).also(view::getLocationInWindow)
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        // Down and up go to the root view, not to the view itself, so whichever view lies on top
        // at that point handles them.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            view.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        host.settle()
    }

    @Test
    fun theControlsTurnPagesPlayPauseMuteSwitchModeAndExit() {
        host.read(books.getValue("HB0001"))
        assertNotNull(page(1))
        assertNull(host.find("vipHint"))
        host.click("pageDown")
        assertNotNull(page(2))
        host.click("previousPage")
        assertNotNull(page(1))
        // With auto play on, 4 s moves page 1 to 2; after a pause 8 s keeps page 2; after
        // resuming, 4 s more gives page 3.
        host.advance(4_000)
        assertNotNull("auto play turns the page", page(2))
        host.click("readerState").advance(8_000)
        assertNotNull("paused", page(2))
        host.click("readerState").advance(4_000)
        assertNotNull("playing again", page(3))
        // readerPlaySet switches to manual mode, labelled "Manual", so 8 s later the reader is
        // still on page 3.
        host.click("readerPlaySet").advance(8_000)
        assertEquals("Manual", (host.find("readerPlaySetText") as android.widget.TextView).text)
        assertNotNull("turned by hand only", page(3))
        host.click("readerSetSound")
        // createdFromResId tells which drawable resource the sound button now shows.
        assertEquals(R.drawable.ic_voice_close, shadowOf((host.find("readerSetSound") as ImageView).drawable).createdFromResId)
        host.click("readerExit")
        assertFalse(host.top is EllaReaderActivity)
    }

    @Test
    fun aNonVipReaderOfAVipBookStopsAtTheTrialLimitAndIsOfferedTheMemberCentre() {
        host.read(books.getValue("HB0002"))
        assertTrue(host.find("vipHint")!!.isShown)
        // Four pageDown clicks from page 1 reach page 5 of 14, where the trial stops and the end
        // layout appears.
        repeat(4) { host.click("pageDown") }
        assertNotNull(page(5, 14))
        assertEquals(View.VISIBLE, host.find("readerEndLayout")!!.visibility)
        assertNotNull(host.find("Trial finished"))
        host.advance(12_000)
        assertNotNull("auto play stays stopped", page(5, 14))
        // tap instead of click, so the touch reaches whatever covers pageDown; the page stays at
        // 5.
        tap("pageDown")
        assertNotNull("the end page takes the tap meant for the next page", page(5, 14))
        host.click("trySeeGoVIP")
        assertTrue(host.top is MemberCenterActivity)
    }

    @Test
    fun aVipReaderWhoPausedStaysPausedAfterLeavingAndComingBack() {
        // App data with isvip true, the shape the backend's update answer gives a member, makes
        // this reader a VIP.
        DataSaveUtils.getInstance().saveAppData(Gson().fromJson("""{"vip":{"isvip":true,"time":""}}""", UpdateBean::class.java))
        host.read(books.getValue("HB0001")).click("readerState")
        // AboutActivity opens over the paused reader and back returns to it; 8 s later page 1 and
        // the play icon show that play has not resumed.
        host.app.startActivity(Intent(host.app, AboutActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        host.settle().back().advance(8_000)
        assertNotNull("still paused", page(1))
        assertEquals(R.drawable.ic_play_start, shadowOf((host.find("readerState") as ImageView).drawable).createdFromResId)
    }
}
