package com.tallaria.huiben.logic.wx.model

data class WXAccessToken(
    val access_token: String = "",
    val expires_in: Int = 0,
    val refresh_token: String = "",
    val openid: String = "",
    val scope: String = "",
    val unionid: String? = null,
)
