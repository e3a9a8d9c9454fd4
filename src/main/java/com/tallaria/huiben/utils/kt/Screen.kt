/*
 * Hides a window's navigation bar and lays content out full screen behind the system bars.
 */
package com.tallaria.huiben.utils.kt

import android.view.View
import android.view.Window
import android.view.WindowManager

@JvmName("hideBottomUIMenuOf")
fun hideBottomUIMenu(window: Window) = window.hideBottomUIMenu()

fun Window.hideBottomUIMenu() {
    val decorView = decorView
    //隐藏虚拟按键，并且全屏
        val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
        decorView.systemUiVisibility = uiOptions
    // Translucent navigation keeps the bar see-through whenever it reappears over the content.
    addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
}
