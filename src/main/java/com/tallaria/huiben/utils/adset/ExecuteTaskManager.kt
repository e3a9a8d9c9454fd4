package com.tallaria.huiben.utils.adset

import com.tallaria.huiben.HuiBenApplication
import java.io.File

/** Prepares the folder the ad SDK downloads its files into. */
class ExecuteTaskManager private constructor() {

    fun init() {
        File(HuiBenApplication.appContext.filesDir, "ad_download").mkdirs()
    }

    companion object {
        private val manager by lazy { ExecuteTaskManager() }
        fun getInstance() = manager
    }
}
