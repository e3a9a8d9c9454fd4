/*
 * Walks a first start through the agreement and the four guidance pages. It checks that the
 * choices and the done flag are saved and that the main screen follows. newProcess runs before and
 * after the test, so no database or sync flag from other tests carries in or out.
 */
package com.tallaria.huiben.ui.guidance

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.newProcess
import com.tallaria.huiben.logic.updateTime
import com.tallaria.huiben.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuidanceActivityTest {
    /**
     * Runs after the host is built, which resets the statics that Robolectric keeps between tests.
     */
    private val host = Host().also { newProcess() }

    @After
    fun tearDown() {
        host.stop()
        newProcess()
    }

    @Test
    fun theChoicesOfTheFourPagesAreKeptThenTheMainScreenOpens() {
        host.launch().click("agreeUse").until { host.top is GuidanceActivity }
        // Choices on page one are Animals and Fairy tales, then "4", "image" and "20 minutes" on
        // the three pages after, with pageDown after each page.
        host.click("Animals").click("Fairy tales").click("pageDown")
            .click("4").click("pageDown")
            .click("image").click("pageDown")
            .click("20 minutes").click("pageDown")
        val sp = SpUtils.getInstance()
        // One array per page of chosen option indexes, for example [0,2] for the two first-page
        // picks.
        assertEquals("[[0,2],[2],[0],[1]]", sp.getString("guidance_select"))
        assertTrue(sp.getBoolean("is_set_guidance", false))
        host.until { updateTime.isNotEmpty() }   // the main screen syncs the catalogue
        assertEquals(MainActivity::class.java, host.top!!.javaClass)
    }
}
