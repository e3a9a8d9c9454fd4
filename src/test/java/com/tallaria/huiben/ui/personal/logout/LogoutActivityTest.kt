/*
 * Robolectric tests of account cancellation, one for a phone user and one for a WeChat user,
 * against a Host whose state lives in a fresh temporary directory. Each test signs in, goes
 * through cancelAccount and logoutAccount, and finishes in confirmed(). Each then reads that
 * directory's state.json to check that the account's phone number or open id is gone.
 */
package com.tallaria.huiben.ui.personal.logout

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.ui.launch.LaunchActivity
import com.tallaria.huiben.ui.personal.PersonalCenterActivity
import com.tallaria.huiben.ui.personal.open
import com.tallaria.huiben.ui.personal.signInByPhone
import com.tallaria.huiben.ui.personal.toast
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class LogoutActivityTest {
    /**
     * A new directory for each test instance, so the state one test changes is not seen by
     * another.
     */
    private val state = Files.createTempDirectory("backend").toFile()
    private val host = Host(state)

    @After
    fun tearDown() = host.stop()

    /**
     * The whole state.json as text, so contains finds the number or open id anywhere in the stored
     * state.
     */
    private val users get() = File(state, "state.json").readText()

    /** Confirms the cancelling, then lets the app restart. */
    private fun confirmed() {
        host.click("OK").advance(600).until { host.top is LaunchActivity }
        // After the restart, the stored user id and the three saved strings for phone, nickname
        // and open id must all be empty.
        assertEquals("", Utils.getUserId())
        assertEquals(listOf("", "", ""), listOf("constants_user_tel", "nickname", "OPEN_ID").map { SpUtils.getInstance().getString(it) })
    }

    @Test
    fun phoneUserCancelsWithACodeSentToTheirNumber() {
        host.signInByPhone("13800001234").click("cancelAccount").click("logoutAccount")
        // 13900001234 is well formed but is not the signed-in number, and the test still expects
        // this toast for it.
        host.type("phoneNumber", "13900001234").click("logoutAccount")
        assertEquals("Enter an 11-digit number starting with 1", toast)
        host.type("phoneNumber", "13800001234").click("logoutAccount").until { toast == "Code sent" }
        // The code is the backend's last generated one; the !! fails the test if no code was sent.
        host.type("code", host.backend.lastSmsCode()!!).click("logoutAccount")
        confirmed()
        assertFalse(users.contains("13800001234"))
    }

    @Test
    fun weChatUserCancelsByOpenId() {
        // Signs in through the repository as the WeChat flow does and saves OPEN_ID, so
        // confirmed() can check that it is cleared.
        Repository.wXLogin("wx-open-1", "Wei", "1", "") {
            Utils.setLoginInfo(it.data.user_id, it.data.ukey, it.data.headimg)
            Repository.saveStringConstans("OPEN_ID", "wx-open-1")
        }
        host.until { Utils.getUserId().isNotEmpty() }.open(PersonalCenterActivity::class.java).click("cancelAccount").click("logoutAccount")
        confirmed()
        assertFalse(users.contains("wx-open-1"))
    }
}
