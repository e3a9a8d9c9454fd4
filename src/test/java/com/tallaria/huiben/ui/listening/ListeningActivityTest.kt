/*
 * Tests the story listening screen and its player service. The base class gives each test a host
 * with animations off and resets the service's static state and the listening map. The Host
 * helpers open the screen and read the shown title. Those title checks are compared against the
 * "daytime" and "night" lists in HuiBenData.
 */
package com.tallaria.huiben.ui.listening

import android.animation.ValueAnimator
import android.content.Intent
import android.widget.TextView
import com.blankj.utilcode.util.ServiceUtils
import com.google.gson.Gson
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.HuiBenData
import com.tallaria.huiben.service.PlayerService
import com.tallaria.huiben.ui.member.MemberCenterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Animator duration scale, as the developer setting sets it. The host plays an endless animation through to its end
 * at once, moving the clock; the covers' rotation would skip the 1-second stories on. Tests turn it off (0) and back on.
 */
fun animations(scale: Float) {
    // setDurationScale is a static method, called by reflection, with null as the receiver.
    ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, scale)
}

/** A host on a process as fresh as a new one for the story player (the test runner keeps one process), animations off. */
abstract class ListeningHostTest {
    protected val host = Host()

    @Before
    fun freshProcess() {
        animations(0f)
        // The service keeps its play state in statics that outlive a test in the shared process,
        // so all of them are set back here.
        PlayerService.status = 17
        PlayerService.playType = ""
        PlayerService.playIndex = 0
        PlayerService.setTimeTimerIndex = 0
        PlayerService.isTiming = false
        // The shadow player goes back to idle, so the next story can be set and prepared again.
        shadowOf(PlayerService.mPlayer).setState(ShadowMediaPlayer.State.IDLE)
        // An empty map makes the screen load new story lists.
        HuiBenData.listening.clear()
    }

    @After
    fun tearDown() {
        host.stop()
        // Restores the normal scale so tests in other classes get normal animations.
        animations(1f)
    }
}

/** Opens the listening screen as the main screen's button does. */
fun Host.openListening(): Host {
    // The app context is not an activity, so starting one needs the new-task flag.
    app.startActivity(Intent(app, ListeningActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return settle()
}

/**
 * The title of the story the screen currently shows.
 */
fun Host.title() = (find("nameText") as TextView).text.toString()

@RunWith(RobolectricTestRunner::class)
class ListeningActivityTest : ListeningHostTest() {
    // Read on each use, because loading more stories replaces what the list holds.
    private val day get() = HuiBenData.listening["daytime"]!!

    // True only when the player is playing that very list and index.
    private fun playing(type: String, index: Int) =
        PlayerService.mPlayer.isPlaying && PlayerService.playType == type && PlayerService.playIndex == index

    @Test
    fun playNextAndPauseAStory() {
        host.openListening()
        assertEquals(day[0].title, host.title())
        host.click("play")
        assertTrue(ServiceUtils.isServiceRunning(PlayerService::class.java))
        assertTrue(playing("daytime", 0))
        host.click("next")
        assertEquals(day[1].title, host.title())
        assertTrue(playing("daytime", 1))
        host.click("play")
        assertFalse(PlayerService.mPlayer.isPlaying)
        // Pausing leaves the service in status 19.
        assertEquals(19, PlayerService.status)
    }

    @Test
    fun nightPageShowsTheNightList() {
        host.openListening().click("night")
        assertEquals(HuiBenData.listening["night"]!![0].title, host.title())
        // Picking row 2 in the story list shows and plays that night story.
        host.click("story").item("storyRecyclerView", 2)
        assertEquals(HuiBenData.listening["night"]!![2].title, host.title())
        assertTrue(playing("night", 2))
    }

    @Test
    fun othersAreLedToTheMemberCentreForMoreStories() {
        host.launch().click("agreeUse") // a first start fetches the app data, with the member centre's prices
        // Scrolling to position 4 asks for more stories. Without VIP the day list stays at 4, and
        // the member prompt shows instead.
        host.openListening().advance(100).click("story").scroll("storyRecyclerView", 4).advance(1000)
        assertEquals(4, day.size)
        host.click("VIP members get more stories")
        assertEquals(MemberCenterActivity::class.java, host.top!!.javaClass)
    }

    @Test
    fun vipMembersLoadMoreStories() {
        // App data with isvip true makes the user a member without a backend call.
        DataSaveUtils.getInstance().saveAppData(Gson().fromJson("""{"vip":{"isvip":true,"time":""}}""", UpdateBean::class.java))
        host.openListening().advance(100).click("story").scroll("storyRecyclerView", 4).advance(1000)
        // A member gets the full list of 24 stories, and the member prompt is gone.
        assertEquals(24, day.size)
        assertEquals(null, host.find("VIP members get more stories"))
    }

    @Test
    fun sleepTimerRunsItsLengthThenPauses() {
        host.openListening().click("play").click("timing")
        // Each timer button restarts the countdown at its own length, so 1 second later the label
        // starts just under it, for example 59:5x for 60 minutes.
        for ((button, left) in listOf("minutes60" to "59:5", "minutes30" to "29:5", "minutes15" to "14:5")) {
            host.click(button).advance(1000)
            assertTrue((host.find("timing") as TextView).text.startsWith(left))
        }
        // The timer runs on through the pause. About 3 seconds are left when play resumes, so the
        // story is still playing, and the next 3 seconds end the timer, pause the player and reset
        // the label to "Timer".
        host.click("play").advance(14 * 60_000L + 56_000).click("play")
        assertTrue(PlayerService.mPlayer.isPlaying)
        host.advance(3000)
        assertFalse(PlayerService.mPlayer.isPlaying)
        assertEquals("Timer", (host.find("timing") as TextView).text)
    }
}
