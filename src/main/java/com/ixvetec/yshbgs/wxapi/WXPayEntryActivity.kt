/*
 * Handles WeChat payment results delivered to this activity. onCreate and onNewIntent both pass
 * the intent to handleIntent, so a result that arrives while the activity is already running is
 * still processed. A pay errCode of 0 sets EventPool.wxPayResult to true and shows two toasts. Any
 * other code shows only the failure toast, so wxPayResult is never set to false here. Every share
 * or pay response, and any incoming request, closes the activity.
 */
package com.ixvetec.yshbgs.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quavovex.yehbs.R
import com.tallaria.huiben.logic.EventPool
import com.tallaria.huiben.utils.kt.showToast
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * @Description: 微信支付结果回调
 */
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private lateinit var iwxapi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iwxapi = WXAPIFactory.createWXAPI(this, DataSaveUtils.getInstance().wxId)
        iwxapi.handleIntent(getIntent(), this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent() calls return this newest intent instead of the one the
        // activity was launched with.
        setIntent(intent)
        iwxapi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            // share response
            2 -> finish()
            // pay response
            5 -> {
                when (resp.errCode) {
                    0 -> {
                        EventPool.wxPayResult.value = true
                        showToast(R.string.paymentSuccess)
                        showToast(R.string.payHint)
                        finish()
                    }
                    else -> {
                        showToast(R.string.paymentFailure)
                        finish()
                    }
                }
            }
        }
    }
}
