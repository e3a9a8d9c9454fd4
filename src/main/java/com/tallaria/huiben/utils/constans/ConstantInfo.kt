/*
 * Repeats the background file name and the day and night mode values from AppConstantInfo.
 */
package com.tallaria.huiben.utils.constans

object ConstantInfo {
    const val HUIBEN_BG = "hi_ben_bg.png"//绘本首页背景
    const val TYPE_DAYTIME = "daytime" //白天模式
    const val TYPE_NIGHT = "night" //夜晚模式
}
