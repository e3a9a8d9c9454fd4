/*
 * Wraps each WXService call in a suspend function so coroutine callers get the parsed response
 * body directly. Every public method builds a Retrofit Call through one shared service proxy and
 * passes it to the private await extension. That extension bridges Retrofit's asynchronous
 * callback into a coroutine resume.
 */
package com.tallaria.huiben.logic.wx.network

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object WXNetwork {

    private val wxService = ServiceCreator.create<WXService>()

    suspend fun getAccessToken(appId: String, secret: String,code: String) =
        wxService.getAccessToken(appId,secret,code).await()

    suspend fun refreshToken(appId: String,refreshToken: String) =
        wxService.refreshToken(appId,refreshToken).await()

    suspend fun auth(openId: String,accessToken: String) =
        wxService.auth(openId,accessToken).await()

    suspend fun getUserinfo(openId: String,accessToken: String) =
        wxService.getUserinfo(openId,accessToken).await()

    private suspend fun <T> Call<T>.await(): T {
        return suspendCoroutine { continuation ->
            enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    // A response with a null body, such as a non-2xx status, becomes an exception
                    // instead of a null result.
                    if (body != null) continuation.resume(body)
                    else continuation.resumeWithException(
                        RuntimeException("无响应"))
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }

            })
        }
    }

}
