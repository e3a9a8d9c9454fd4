package com.tallaria.huiben.logic.wx.model

data class WXUserinfo(
    val openid: String = "",
    val nickname: String = "",
    val sex: Int = 0,
    val headimgurl: String = "",
    val unionid: String? = null,
)
