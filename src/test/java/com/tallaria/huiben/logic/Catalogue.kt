package com.tallaria.huiben.logic

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.room.database.HuiBenDatabase

/** What a new app process starts without: Robolectric keeps the app's statics (database, sync flag) from test to test. */
fun newProcess() {
    HuiBenDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    HuiBenApplication.DATA_LOADING = false
}

/** A user who agreed and went through the guidance on an earlier start. */
fun agreedAndGuided() = SpUtils.getInstance().run {
    listOf("is_confirm_user_agreement", "is_confirm_permissions", "is_set_guidance").forEach { putBoolean(it, true) }
}

/** When the catalogue was last saved ("" before the first sync). */
var updateTime: String
    get() = Repository.getSaveStringConstans("data_update_time")
    set(value) = Repository.saveStringConstans("data_update_time", value)

