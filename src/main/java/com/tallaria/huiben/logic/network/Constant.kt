package com.tallaria.huiben.logic.network

object Constant {
    // 后台接口根地址，与 GeetolSDK.init 使用的地址相同
    const val APIURL = "http://api.picturebook.example/app/"
}
