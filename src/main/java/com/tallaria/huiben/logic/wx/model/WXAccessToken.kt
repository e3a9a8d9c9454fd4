package com.tallaria.huiben.logic.wx.model

/** WeChat's answer to oauth2/access_token, with the fields the login reads. */
data class WXAccessToken(val access_token: String = "", val openid: String = "")
