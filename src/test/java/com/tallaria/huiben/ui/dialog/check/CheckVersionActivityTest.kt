/*
 * Tests the update check from the personal centre against the backend replacement. The
 * replacement's seed data comes from the "backend.data" system property. One test serves a newer
 * version and follows the prompt through download and install. The other gets the "latest version"
 * toast, then opens the prompt directly and cancels it.
 */
package com.tallaria.huiben.ui.dialog.check

import android.content.Intent
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.ui.personal.PersonalCenterActivity
import com.tallaria.huiben.ui.personal.open
import com.tallaria.huiben.ui.personal.toast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class CheckVersionActivityTest {
    private lateinit var host: Host

    @After
    fun tearDown() {
        host.stop()
        // Clears the property so later hosts go back to the default seed data.
        System.clearProperty("backend.data")
    }

    @Test
    fun newerVersionOpensThePromptAndUpdateNowDownloadsAndInstallsIt() {
        // the backend's seed data, copied with a newer latest version
        val data = Files.createTempDirectory("data").toFile()
        // Works on a temporary copy, so the seed files in stubs stay unchanged.
        File("stubs/backend/data").copyRecursively(data)
        // Raises the served version code from 5 to 6 and the name from 3.1.5 to 3.1.6, which makes
        // the installed app look out of date.
        File(data, "app.json").apply { writeText(readText().replace("\"code\": 5", "\"code\": 6").replace("3.1.5", "3.1.6")) }
        System.setProperty("backend.data", data.path)
        host = Host().open(PersonalCenterActivity::class.java)
        host.click("checkUpdates").until { host.top is CheckVersionActivity }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("[updateMsg] 1. 新增十本情绪情商绘本") })
        // The install intent leaves the app, so the host records it in others, and the wait ends
        // once one is there.
        host.click("updateNow").until { host.others.isNotEmpty() }
        val install = host.others.single()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertTrue(install.data.toString(), install.data.toString().endsWith("/huiben-3.1.6.apk"))
        // The APK must be downloaded into the app's external "apk" directory before install.
        assertTrue(File(host.app.getExternalFilesDir("apk"), "huiben-3.1.6.apk").length() > 0)
    }

    @Test
    fun sameVersionIsSaidSoAndCancelClosesThePrompt() {
        host = Host().open(PersonalCenterActivity::class.java)
        host.click("checkUpdates").until { toast == "You have the latest version" }
        // Opens the prompt directly, since the same version never brings it up through the check.
        CheckVersionActivity.actionStart("http://api.picturebook.example/download/huiben-3.1.5.apk", "log")
        host.until { host.top is CheckVersionActivity }.click("cancel").until { host.top is PersonalCenterActivity }
        // Cancelling must not send any install intent out of the app.
        assertTrue(host.others.isEmpty())
    }
}
