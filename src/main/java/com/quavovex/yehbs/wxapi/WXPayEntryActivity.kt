/*
 * Handles WeChat payment callbacks: the OpenSDK delivers each result as an intent, and
 * handleIntent turns it into an onResp call. A successful payment sets EventPool.wxPayResult to
 * true and shows the success and hint toasts. A failed one shows only the failure toast, and both
 * paths finish the activity.
 */
package com.quavovex.yehbs.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quavovex.yehbs.R
import com.tallaria.huiben.logic.EventPool
import com.tallaria.huiben.utils.kt.showToast
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private lateinit var iwxapi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iwxapi = WXAPIFactory.createWXAPI(this, DataSaveUtils.getInstance().wxId)
        iwxapi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // setIntent makes getIntent return the newest result intent. handleIntent reuses the
        // iwxapi built in onCreate, so a reused instance still reports each new payment.
        setIntent(intent)
        iwxapi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> kotlin.run {
                finish()
            }
            ConstantsAPI.COMMAND_PAY_BY_WX -> kotlin.run {
                // A failure leaves wxPayResult unchanged, so its observers hear only of success.
                if (resp.errCode == 0) {
                    EventPool.wxPayResult.value = true
                    showToast(R.string.paymentSuccess)
                    showToast(R.string.payHint)
                    finish()
                } else {
                    showToast(R.string.paymentFailure)
                    finish()
                }
            }
        }
    }
}
