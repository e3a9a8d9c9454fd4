/*
 * Wraps each WXNetwork call in a LiveData that runs it on Dispatchers.IO and delivers a Result, so
 * network or parsing exceptions reach observers as failure values instead of crashing the caller.
 */
package com.tallaria.huiben.logic.wx

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.tallaria.huiben.logic.wx.model.WXAccessToken
import com.tallaria.huiben.logic.wx.model.WXAuth
import com.tallaria.huiben.logic.wx.model.WXRefreshToken
import com.tallaria.huiben.logic.wx.model.WXUserinfo
import com.tallaria.huiben.logic.wx.network.WXNetwork
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

object WXRepository {
    fun getAccessToken(appId: String, secret: String, code: String): LiveData<Result<WXAccessToken>> = fire(Dispatchers.IO) {
        Result.success(WXNetwork.getAccessToken(appId, secret, code))
    }

    fun refreshToken(appId: String, refreshToken: String): LiveData<Result<WXRefreshToken>> = fire(Dispatchers.IO) {
        Result.success(WXNetwork.refreshToken(appId, refreshToken))
    }

    fun auth(openId: String, accessToken: String): LiveData<Result<WXAuth>> = fire(Dispatchers.IO) {
        Result.success(WXNetwork.auth(openId, accessToken))
    }

    fun getUserinfo(openId: String, accessToken: String): LiveData<Result<WXUserinfo>> = fire(Dispatchers.IO) {
        Result.success(WXNetwork.getUserinfo(openId, accessToken))
    }

    /**
     * Each call builds a fresh LiveData whose block starts only when an observer makes it active,
     * so nothing is fetched before observation.
     */
    private fun <T> fire(context: CoroutineContext, block: suspend () -> Result<T>) =
        liveData<Result<T>>(context) {
            val result = try {
                block()
            } catch (e: Exception) {
                Result.failure(e)
            }
            // Emits exactly one value per run, success or failure, so observers must inspect the
            // Result rather than catch exceptions.
            emit(result)
        }
}
