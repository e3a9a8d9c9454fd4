/*
 * Robolectric tests of the settings screen. Turning off the background music and individual
 * recommendation switches stores false for both, clearing the cache deletes downloaded book files,
 * and the rest-time buttons start or cancel a timer that brings up RestActivity.
 */
package com.tallaria.huiben.ui.set

import android.content.Intent
import android.widget.CompoundButton
import android.widget.TextView
import com.tallaria.huiben.ella.EllaAPI
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.ui.set.rest.RestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SetActivityTest {
    private val host = Host()

    @After
    fun tearDown() = host.stop()

    private fun openSet(): Host {
        host.app.startActivity(Intent(host.app, SetActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return host.settle()
    }

    @Test
    fun switchesRestTimeAndCache() {
        // A downloaded book file in a subfolder of the book root; clearing the cache must delete
        // it.
        val downloaded = File(EllaAPI.getBookRootFile(), "1/book.zip").apply { parentFile!!.mkdirs(); writeText("zip") }
        openSet()
        assertTrue((host.find("swtBgMusic") as CompoundButton).isChecked)
        host.click("swtBgMusic").click("swtIndividuation")
        assertFalse(Repository.getSaveBooleanConstans("bg_music", true))
        assertFalse(Repository.getSaveBooleanConstans("individuation_recommend", true))
        assertTrue((host.find("cacheText") as TextView).text.startsWith("Used "))
        host.click("clearCache").click("clear")
        assertEquals("Cache cleared", ShadowToast.getTextOfLatestToast())
        assertFalse(downloaded.exists())
        host.click("timeSet15")
        // The 15-minute choice is stored as 0 in time_set, and after 15 minutes RestActivity is on
        // top.
        assertEquals(0, Repository.getSaveIntConstans("time_set"))
        host.advance(15 * 60_000L)
        assertEquals(RestActivity::class.java, host.top!!.javaClass)
    }

    @Test
    fun restTimeRunsItsMinutesAndOffCancelsIt() {
        // timeSetNot, stored as 4, cancels the 30-minute timer, so 31 minutes later settings are
        // still on top.
        openSet().click("timeSet30").click("timeSetNot").advance(31 * 60_000L)
        assertEquals(SetActivity::class.java, host.top!!.javaClass)
        assertEquals(4, Repository.getSaveIntConstans("time_set"))
        // The 45-minute timer has not fired at 44 minutes but has by 46.
        host.click("timeSet45").advance(44 * 60_000L)
        assertEquals(SetActivity::class.java, host.top!!.javaClass)
        host.advance(2 * 60_000L)
        assertEquals(RestActivity::class.java, host.top!!.javaClass)
    }
}
