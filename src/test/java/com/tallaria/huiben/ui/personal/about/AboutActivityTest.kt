/*
 * Opens the about screen with the app data loaded and looks for the app name and version among all
 * its texts; the full list is the failure message.
 */
package com.tallaria.huiben.ui.personal.about

import com.tallaria.huiben.host.Host
import com.tallaria.huiben.ui.personal.open
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    private val host = Host()

    @After
    fun tearDown() = host.stop()

    @Test
    fun showsTheNameAndTheVersion() {
        val texts = host.open(AboutActivity::class.java).texts()
        assertTrue(texts.toString(), "[appName] Picture Books" in texts && "[versionsName] Version 3.1.5" in texts)
    }
}
