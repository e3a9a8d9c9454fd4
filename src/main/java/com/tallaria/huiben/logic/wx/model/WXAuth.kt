package com.tallaria.huiben.logic.wx.model

data class WXAuth(val errcode: Int = 0, val errmsg: String = "")
