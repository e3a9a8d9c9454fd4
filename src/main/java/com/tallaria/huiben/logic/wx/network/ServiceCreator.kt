/*
 * Builds one shared Retrofit instance with a Gson converter and turns service interfaces into
 * proxies against a fixed base URL.
 */
package com.tallaria.huiben.logic.wx.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceCreator {

    private const val BASE_URL = "https://api.weixin.qq.com/sns/"

    private val retrofit =
        Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create())
            .build()

    fun <T> create(serviceClass: Class<T>): T = retrofit.create(serviceClass)

    /**
     * The reified overload lets callers write create<WXService>() instead of passing the class.
     */
    inline fun <reified T> create(): T = create(T::class.java)

}
