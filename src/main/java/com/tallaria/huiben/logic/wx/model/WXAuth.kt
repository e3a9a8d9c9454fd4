package com.tallaria.huiben.logic.wx.model

/** WeChat's answer to auth (is the token valid); nothing reads its fields. */
class WXAuth
