package com.tallaria.huiben.utils.adset

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.tallaria.huiben.utils.constans.InfoConfig

/** 穿山甲 (the ad SDK) init with the app's ad key. */
object TTAdManagerHolder {
    fun init(context: Context) = TTAdSdk.init(context.applicationContext, InfoConfig.AD_APP_KEY)
}
