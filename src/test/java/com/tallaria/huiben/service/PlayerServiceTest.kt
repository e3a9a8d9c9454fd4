/*
 * Drives the PlayerService through the listening screen, the clock and the notification it posts.
 * State in the service is static, and the base class resets it before each test.
 */
package com.tallaria.huiben.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.tallaria.huiben.logic.HuiBenData
import com.tallaria.huiben.ui.listening.ListeningActivity
import com.tallaria.huiben.ui.listening.ListeningHostTest
import com.tallaria.huiben.ui.listening.openListening
import com.tallaria.huiben.ui.listening.title
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayerServiceTest : ListeningHostTest() {

    @Test
    fun advancesByItselfAndFollowsItsNotification() {
        // The stories are 1 second long, so 1100 ms of clock moves the service on to index 1 by
        // itself.
        host.openListening().click("play").advance(1100)
        val day = HuiBenData.listening["daytime"]!!
        assertEquals(1, PlayerService.playIndex)
        assertEquals(day[1].title, host.title())

        val manager = host.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotEquals(NotificationManager.IMPORTANCE_NONE, manager.getNotificationChannel("story").importance)
        // The service posts its notification with id 1111 on the "story" channel.
        val notification = shadowOf(manager).getNotification(1111)
        assertEquals(ListeningActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        // Judged by the steps below, the actions run previous, pause, next. Next goes from index 1
        // to 2, pause stops the player, and previous goes back from 2 to 1.
        assertEquals(3, notification.actions.size)
        notification.actions[2].actionIntent.send()
        host.settle()
        assertEquals(day[2].title, host.title())
        notification.actions[1].actionIntent.send()
        host.settle()
        assertFalse(PlayerService.mPlayer.isPlaying)
        notification.actions[0].actionIntent.send()
        host.settle()
        assertEquals(day[1].title, host.title())
    }

    @Test
    fun aRepeatedStartTogglesOnceAndARestartedServicePlaysAgain() {
        host.openListening().click("play")
        val service = Intent(host.app, PlayerService::class.java)
        // A second start of a running service must not toggle again, so the following click on
        // play is the one that pauses.
        host.app.startService(service)
        host.settle().click("play")
        assertFalse(PlayerService.mPlayer.isPlaying)
        // Once the service is stopped, opening the screen and pressing play has to start it anew
        // and play.
        host.app.stopService(service)
        host.settle().openListening().click("play")
        assertTrue(PlayerService.mPlayer.isPlaying)
    }
}
