package com.tallaria.huiben.logic.wx.model

data class WXRefreshToken(
    val access_token: String = "",
    val expires_in: Int = 0,
    val refresh_token: String = "",
    val openid: String = "",
    val scope: String = "",
)
