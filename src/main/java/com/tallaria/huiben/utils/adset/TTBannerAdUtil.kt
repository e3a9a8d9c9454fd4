package com.tallaria.huiben.utils.adset

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.tallaria.huiben.utils.constans.InfoConfig

/** The splash ad: shown in the given container when one loads, otherwise the app goes straight on. */
class TTBannerAdUtil(private val activity: Activity) {
    private var onJumpToNext: (() -> Unit)? = null
    private var container: FrameLayout? = null

    companion object {
        /** The ad switch of the app data for this build's flavour. */
        fun isAdSwtOpen() = DataSaveUtils.getInstance().swt.any { it.code == InfoConfig.getAdSwt() && it.val1 == 1 }
    }

    fun setOnJumpToNext(block: () -> Unit) {
        onJumpToNext = block
    }

    fun loadSplashAd(container: FrameLayout) {
        this.container = container
        TTAdSdk.loadSplashAd(InfoConfig.AD_KEY, object : TTAdSdk.SplashAdListener {
            override fun onError(code: Int, message: String) {
                onJumpToNext?.invoke()
            }

            override fun onSplashAdLoad(ad: View) {
                if (activity.isFinishing) return
                container.removeAllViews()
                container.addView(ad)
            }
        })
    }

    fun destroy() {
        container?.removeAllViews()
        onJumpToNext = null
    }
}
