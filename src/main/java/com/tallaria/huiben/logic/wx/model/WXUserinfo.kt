package com.tallaria.huiben.logic.wx.model

/** WeChat's answer to userinfo, with the fields the login sends on to the backend. */
data class WXUserinfo(val openid: String = "", val nickname: String = "", val sex: Int = 0, val headimgurl: String = "")
