/*
 * Holds configuration strings, including switch identifiers, and chooses the ad switch identifier
 * by build flavor.
 */
package com.tallaria.huiben.utils.constans

import com.tallaria.huiben.BuildConfig

object InfoConfig {
    const val UMENG_KEY = "YOUR_UMENG_KEY"
    const val AD_APP_KEY = ""
    const val AD_ALL_APP_KEY = ""
    const val AD_KEY = ""
    const val AD_SWT = "M0870895"//广告开关
    private const val AD_SWT_ViVO = "S0870900"
    const val LOGIN_PAY_SWT = "M0870894"//支付开关
    const val UPDATE_DATA_SWT = "S0870996"//数据更新开关
    const val INDIVIDUATION_SWT = "S0871000"//个性化推荐开关
    const val LOGIN_SWT_ViVO = "S0870995"
    /**
     * Returns AD_SWT_ViVO only when BuildConfig.FLAVOR exactly equals the vivo flavor name, and
     * AD_SWT for every other flavor.
     */
    fun getAdSwt():String = if (BuildConfig.FLAVOR == "YouErHuiBenShu_vivo") AD_SWT_ViVO else AD_SWT//广告开关
}
