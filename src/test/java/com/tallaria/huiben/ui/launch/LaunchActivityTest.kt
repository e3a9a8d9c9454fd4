/*
 * Tests the agreement prompt on the launch screen. Agreeing must store both consent flags, fetch
 * the app data and go on to the guidance. Disagreeing must clear both flags and end the app.
 */
package com.tallaria.huiben.ui.launch

import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.ui.guidance.GuidanceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    private val host = Host()

    @After
    fun tearDown() = host.stop()

    @Test
    fun agreeStoresBothFlagsFetchesAppDataAndGoesOn() {
        host.launch()
        // The agreement prompt shows on a first start, before anything is stored.
        assertTrue(host.find("agreementPrivacy")!!.isShown)
        host.click("agreeUse")
        val sp = SpUtils.getInstance()
        assertTrue(sp.getBoolean("is_confirm_user_agreement", false))
        assertTrue(sp.getBoolean("is_confirm_permissions", false))
        // A non-empty wxId shows that the app data was fetched from the backend.
        assertTrue(DataSaveUtils.getInstance().wxId.isNotEmpty())
        assertEquals(GuidanceActivity::class.java, host.top!!.javaClass)
    }

    @Test
    fun disagreeClearsBothFlagsAndExits() {
        host.launch()
        host.click("disagree")
        val sp = SpUtils.getInstance()
        // The defaults of true make these checks fail unless the flags were written as false.
        assertFalse(sp.getBoolean("is_confirm_user_agreement", true))
        assertFalse(sp.getBoolean("is_confirm_permissions", true))
        assertTrue(host.exited)
    }
}
