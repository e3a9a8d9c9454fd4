/*
 * Declares the Retrofit GET endpoints of the WeChat OAuth and user API, relative to the base URL
 * set in ServiceCreator. Each method returns an unexecuted Call whose body Gson parses into a
 * model class.
 */
package com.tallaria.huiben.logic.wx.network

import com.tallaria.huiben.logic.wx.model.WXAccessToken
import com.tallaria.huiben.logic.wx.model.WXAuth
import com.tallaria.huiben.logic.wx.model.WXRefreshToken
import com.tallaria.huiben.logic.wx.model.WXUserinfo

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface WXService {
    //https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code
    @GET("oauth2/access_token?grant_type=authorization_code")
    fun getAccessToken(@Query("appid") appId: String,
                       @Query("secret") secret: String,
                       @Query("code") code: String):Call<WXAccessToken>

    //https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=APPID&grant_type=refresh_token&refresh_token=REFRESH_TOKEN
    @GET("oauth2/refresh_token?grant_type=refresh_token")
    fun refreshToken(@Query("appid") appId: String,
                     @Query("refresh_token") refreshToken: String):Call<WXRefreshToken>

    //https://api.weixin.qq.com/sns/auth?access_token=ACCESS_TOKEN&openid=OPENID
    @GET("auth")
    fun auth(@Query("openid") openId: String,
             @Query("access_token") accessToken: String):Call<WXAuth>

    //https://api.weixin.qq.com/sns/userinfo?access_token=ACCESS_TOKEN&openid=OPENID
    @GET("userinfo")
    fun getUserinfo(@Query("openid") openId: String,
                    @Query("access_token") accessToken: String):Call<WXUserinfo>
}
