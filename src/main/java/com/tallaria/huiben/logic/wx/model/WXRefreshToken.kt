package com.tallaria.huiben.logic.wx.model

/** WeChat's answer to oauth2/refresh_token; nothing reads its fields. */
class WXRefreshToken
