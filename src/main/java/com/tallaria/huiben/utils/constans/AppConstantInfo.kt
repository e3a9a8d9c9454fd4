/*
 * Collects string constants used across the app as names and values: data update and version
 * markers, user identity, agreement and permission flags, payment methods, day and night modes,
 * reading, time and music settings.
 */
package com.tallaria.huiben.utils.constans

object AppConstantInfo {
    const val DATA_UPDATE_TIME = "data_update_time" //数据更新时间
    const val NEWS_VERSION_TYPE_MAIN = "news_version_type_main" //主数据新版本
    const val NEWS_VERSION_TYPE_OTHERS = "news_version_type_others" //其他数据新版本
    const val OPEN_ID = "OPEN_ID" //用户id
    const val YSZC = "YSZC"//隐私政策
    const val YHXY = "YHXY"//用户协议
    const val SYBZ = "SYBZ"//使用帮助
    const val RTYHXY = "RTYHXY"//儿童用户使用协议
    const val IS_CONFIRM_PERMISSIONS = "is_confirm_permissions" //是否授于权限
    const val IS_CONFIRM_USER_AGREEMENT = "is_confirm_user_agreement"//是否同意用户协议
    /**
     * Unlike its neighbours, this is an image file name rather than a setting name, and
     * ConstantInfo declares the same value.
     */
    const val HUIBEN_BG = "hi_ben_bg.png"//绘本首页背景
    const val IS_SET_GUIDANCE = "is_set_guidance"
    const val PAY_WAY_WX = "pay_way_wx" //微信支付
    const val PAY_WAY_ZFB = "pay_way_zfb" //支付宝支付
    const val READING_TIME = "reading_time" //阅读计时
    /**
     * These two are mode values rather than setting names, and ConstantInfo repeats them with
     * identical strings.
     */
    const val TYPE_DAYTIME = "daytime" //白天模式
    const val TYPE_NIGHT = "night" //夜晚模式
    const val TIME_SET = "time_set" //时间设置
    const val BG_MUSIC = "bg_music" //背景音乐
    const val NICKNAME = "nickname"
    const val SEARCH_ALL = "search_all"
    const val USER_TEL = "constants_user_tel"
    const val ADD_TEXT = "ADD"
    const val INDIVIDUATION_RECOMMEND = "individuation_recommend"//个性化推荐
    const val STORY_DATA = "story_data"//故事数据
}
