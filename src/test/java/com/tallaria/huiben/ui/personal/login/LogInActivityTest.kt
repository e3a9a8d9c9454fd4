/*
 * Tests the sign-in screen: a phone sign-in with the code the stub backend sent, a wrong code, the
 * form's checks on number and code, and WeChat sign-in on a device without WeChat. Stored user
 * fields are read through SpUtils and Utils. loadingShown tells whether the latest dialog is still
 * showing, so a refused sign-in can be checked for leaving no loading dialog behind.
 */
package com.tallaria.huiben.ui.personal.login

import android.app.Dialog
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.ui.personal.open
import com.tallaria.huiben.ui.personal.signInByPhone
import com.tallaria.huiben.ui.personal.toast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LogInActivityTest {
    private val host = Host()

    @After
    fun tearDown() = host.stop()

    /**
     * False when no dialog has been shown at all.
     */
    private val loadingShown get() = ShadowDialog.getLatestDialog()?.let(Dialog::isShowing) == true

    private fun phoneMode() = host.open(LogInActivity::class.java).click("switchingLoginMode")

    @Test
    fun codeFromTheSmsSignsInStoresTheUserAndTheCentreShowsThem() {
        host.signInByPhone("13800000001")   // a seed user, VIP until 2099
        val sp = SpUtils.getInstance()
        // The seed user's id 10001, its avatar path and its nickname are stored; the ukey only has
        // to be present.
        assertEquals("10001", Utils.getUserId())
        assertTrue(sp.getString("gt_ukey").isNotEmpty())
        assertTrue(Utils.getUserHead().endsWith("/avatar/10001.png"))
        assertEquals(listOf("13800000001", "会员示例"), listOf(sp.getString("constants_user_tel"), sp.getString("nickname")))
        val texts = host.texts()
        assertTrue(texts.toString(), "[userNameRegister] 会员示例" in texts && "[memberMsg] VIP until 2099-12-31" in texts)
        assertEquals("Signed in", toast)
    }

    @Test
    fun wrongCodeIsRefusedWithTheServersMessage() {
        phoneMode().type("phoneNumber", "13800001234").click("sendCoder").until { host.backend.lastSmsCode() != null }
        // One more than the sent code, wrapped to four digits, so it always differs: 9999 becomes
        // "0000" and 0042 becomes "0043".
        val wrong = "%04d".format((host.backend.lastSmsCode()!!.toInt() + 1) % 10000)
        host.type("code", wrong).click("privacyAgreement").click("logInPhone").until { toast == "验证码错误" }
        assertFalse(loadingShown)
        assertTrue(host.top is LogInActivity)
        assertEquals("", Utils.getUserId())
    }

    @Test
    fun onlyElevenDigitsFromOneGetACode() {
        phoneMode()
        // An empty number, ten digits, and eleven digits not starting with 1 are each refused with
        // the same toast; the number is the assertion message.
        for (number in listOf("", "1380000123", "23800001234")) {
            host.type("phoneNumber", number).click("sendCoder")
            assertEquals(number, "Enter an 11-digit number starting with 1", toast)
        }
        // A valid number without a code is refused too, and no SMS is sent at any point in this
        // test.
        host.type("phoneNumber", "13800001234").click("logInPhone")
        assertEquals("Enter the code", toast)
        assertNull(host.backend.lastSmsCode())
    }

    @Test
    fun withoutWeChatTheScreenSaysSoAndDoesNotHang() {
        // The agreement check comes first. Once it is accepted, the missing WeChat app is reported
        // and the screen stays put with no loading dialog.
        host.open(LogInActivity::class.java).click("logInWXBtn")
        assertEquals("Please accept the agreements first", toast)
        host.click("privacyAgreement").click("logInWXBtn")
        assertEquals("WeChat is not installed", toast)
        assertFalse(loadingShown)
        assertTrue(host.top is LogInActivity)
    }
}
