package com.tallaria.huiben.ui.personal

import android.content.Intent
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.Repository
import org.robolectric.shadows.ShadowToast

/** Steps the tests of the personal screens share. */

val toast: String? get() = ShadowToast.getTextOfLatestToast()

/** The app data, as the start screen fetches it, then the screen open as another screen of the app opens it. */
fun Host.open(screen: Class<*>): Host {
    if (DataSaveUtils.getInstance().wxId.isEmpty()) {
        Repository.update {}
        until { DataSaveUtils.getInstance().wxId.isNotEmpty() }
    }
    app.startActivity(Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return until { top?.javaClass == screen }
}

/** From the personal centre: sign in by phone with the code the backend sent. */
fun Host.signInByPhone(tel: String = "13800001234"): Host {
    open(PersonalCenterActivity::class.java).click("layoutMsg").click("switchingLoginMode")
    val before = backend.lastSmsCode()
    type("phoneNumber", tel).click("sendCoder").until { backend.lastSmsCode() != before }
    type("code", backend.lastSmsCode()!!).click("privacyAgreement").click("logInPhone")
    return until { top is PersonalCenterActivity }
}
