/*
 * Holds string constants for the picture book root folder and default image storage path.
 */
package com.tallaria.huiben.utils.constans

/**
 * app常量
 */
object AppConstans {
    const val AD_APP_KEY = ""

    //ella绘本根目录
    const val ELLA_ROOT_PATH = ""

    //ella绘本默认图片存储路径
    const val ELLA_DEFAULT_PATH = "quanozo"

}
