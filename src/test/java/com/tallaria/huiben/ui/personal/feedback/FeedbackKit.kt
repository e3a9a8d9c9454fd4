package com.tallaria.huiben.ui.personal.feedback

import android.content.Intent
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.utils.DoubleUtils
import com.tallaria.huiben.host.Host
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.ui.personal.PersonalCenterActivity

/** The app data loaded and a user signed in (the SDK's login data stored as LogInActivity stores it). */
fun Host.signIn(): Host {
    var ready = 0
    Repository.update { ready++ }
    Repository.wXLogin("o-reader", "Reader", "1", "") { Utils.setLoginInfo(it.data.user_id, it.data.ukey, it.data.headimg); ready++ }
    return until { ready == 2 }
}

/** The feedback list, opened from the personal centre's feedback row. */
fun Host.openFeedback(): Host {
    app.startActivity(Intent(app, PersonalCenterActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return until { top is PersonalCenterActivity }.click("feedback").until { top is FeedbackActivity }
}

/** Opens the picker from the "add" tile of [list], ticks the gallery pictures at [positions] and completes. */
fun Host.pick(list: String, tile: Int, vararg positions: Int): Host {
    // each test is a fresh process: the picker's double-tap guard forgets the taps of earlier tests
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
    item(list, tile).until { find("btnCheck") != null }
    positions.forEach { item("recycler", it, "btnCheck") }
    return click("ps_complete_select").until { top !is PictureSelectorSupporterActivity }
}

/** The signed-in user's tickets, newest first, as the backend lists them. */
fun tickets(host: Host): List<ServiceItemBean> {
    var items: List<ServiceItemBean>? = null
    Repository.getServices(1, 50) { items = it.items }
    host.until { items != null }
    return items!!
}

fun detail(host: Host, id: Int): ServiceDetailBean {
    var data: ServiceDetailBean? = null
    Repository.getServicesDetails(id) { data = it }
    host.until { data != null }
    return data!!
}
