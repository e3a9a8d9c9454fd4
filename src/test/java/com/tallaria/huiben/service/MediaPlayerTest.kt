/*
 * Checks the background music player against the settings switch, leaving and reopening the
 * settings screen, and starting a story. It reads the private player field by reflection, so each
 * assertion sees the real playing state.
 */
package com.tallaria.huiben.service

import android.content.Intent
import com.tallaria.huiben.ui.listening.ListeningHostTest
import com.tallaria.huiben.ui.listening.openListening
import com.tallaria.huiben.ui.set.SetActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaPlayerTest : ListeningHostTest() {
    /**
     * Reflection is read anew on each access, so after reinitialising it returns whatever player
     * the field holds at that moment.
     */
    private val music get() = MediaPlayer.javaClass.getDeclaredField("player").apply { isAccessible = true }.get(MediaPlayer) as android.media.MediaPlayer

    private fun openSet() {
        host.app.startActivity(Intent(host.app, SetActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        host.settle()
    }

    @Test
    fun musicFollowsTheSwitchTheForegroundAndGivesWayToStories() {
        openSet()
        // what the main screen does when it is created
        MediaPlayer.initMediaPlayer()
        MediaPlayer.isPlayer()
        assertTrue(music.isPlaying)
        host.click("swtBgMusic")
        assertFalse(music.isPlaying)
        host.click("swtBgMusic")
        assertTrue(music.isPlaying)

        // Leaving the settings screen puts the app in the background, and the music pauses.
        host.back()
        assertFalse(music.isPlaying)
        openSet()
        assertTrue(music.isPlaying)

        // The story screen stops the music while it is open, and the music stays off after the
        // screen is closed.
        host.openListening()
        assertFalse(music.isPlaying)
        host.click("play").back()
        assertFalse(music.isPlaying)
    }
}
