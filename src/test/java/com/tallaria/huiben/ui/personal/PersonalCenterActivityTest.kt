/*
 * Tests the personal centre, both signed out and after a phone sign-in, through the shared Host
 * steps open and signInByPhone. Signed out, it checks the shown texts and that the two account
 * rows answer with a toast. It also checks that the contact row copies the QQ number, that share
 * starts a chooser, and that each other row opens its own screen. Each opened screen is finished
 * and the centre awaited before the next row is clicked. Signed in, signing out must clear every
 * stored user field and redraw the centre.
 */
package com.tallaria.huiben.ui.personal

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.ui.bookshow.BookShowActivity
import com.tallaria.huiben.ui.member.MemberCenterActivity
import com.tallaria.huiben.ui.personal.about.AboutActivity
import com.tallaria.huiben.ui.personal.feedback.FeedbackActivity
import com.tallaria.huiben.ui.personal.login.LogInActivity
import com.tallaria.huiben.ui.webmsg.WebMsgActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonalCenterActivityTest {
    private val host = Host()

    @After
    fun tearDown() = host.stop()

    @Test
    fun signedOutCentreShowsSoAndItsRowsOpenTheirScreens() {
        host.open(PersonalCenterActivity::class.java)
        assertEquals("Sign in / register", host.text("userNameRegister"))
        assertEquals("Become VIP for all books", host.text("memberMsg"))
        assertEquals("QQ:800012345", host.text("contactMsg"))
        // Both account rows need a signed-in user, so each answers with the same toast; the row
        // name is the assertion message.
        for (row in listOf("cancelAccount", "logOut")) {
            host.click(row)
            assertEquals(row, "Not signed in", toast)
        }
        host.click("contactService")
        val clipboard = host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the number is copied, without the "QQ:" that contactMsg shows.
        assertEquals("800012345", clipboard.primaryClip!!.getItemAt(0).text.toString())
        host.click("share")
        // Share leaves the app, so its intent is read from host.others rather than from top.
        assertEquals(Intent.ACTION_CHOOSER, host.others.last().action)
        // History and download both open BookShowActivity.
        for ((row, screen) in listOf("layoutMsg" to LogInActivity::class.java, "history" to BookShowActivity::class.java,
            "download" to BookShowActivity::class.java, "gotoVIP" to MemberCenterActivity::class.java,
            "feedback" to FeedbackActivity::class.java, "usingHelp" to WebMsgActivity::class.java, "aboutUs" to AboutActivity::class.java)) {
            host.click(row)
            assertEquals(row, screen, host.top!!.javaClass)
            // Finishing the screen and waiting for the centre on top keeps the next row's click on
            // the centre.
            host.top!!.finish()
            host.until { host.top is PersonalCenterActivity }
        }
    }

    @Test
    fun signOutClearsTheSignInAndRedraws() {
        // The second click confirms the sign-out, and the redraw is awaited through
        // userNameRegister.
        host.signInByPhone("13800000001").click("logOut").click("Sign out").until { host.text("userNameRegister") == "Sign in / register" }
        assertEquals("Become VIP for all books", host.text("memberMsg"))
        val sp = SpUtils.getInstance()
        // User id, head, stored phone, nickname and the app's userName must all be empty strings
        // after sign-out.
        assertEquals(listOf("", "", "", "", ""), listOf(Utils.getUserId(), Utils.getUserHead(),
            sp.getString("constants_user_tel"), sp.getString("nickname"), HuiBenApplication.userName))
        assertEquals("Signed out", toast)
    }
}
