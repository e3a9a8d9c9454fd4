package com.tallaria.huiben.ella

import java.security.MessageDigest

/**
 * The reading sign handed to the reader SDK as JSON. genSign sets sign to the MD5 of the fields in name order
 * followed by the app secret.
 */
class SignBean(
    val bookCode: String,
    val appKey: String,
    val nonce: String,
    val timestamp: String,
    val readType: String,
) {
    var sign: String = ""

    fun genSign(appSecret: String) {
        val text = "appKey=$appKey&bookCode=$bookCode&nonce=$nonce&readType=$readType&timestamp=$timestamp&secret=$appSecret"
        sign = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
