/*
 * Receives the results the WeChat app sends back and routes them by response type. onCreate builds
 * an API handle from the stored app id and passes the launch intent to handleIntent, which calls
 * onReq or onResp on this activity. A successful login posts the authorization code to
 * EventPool.wxLoginCode, and a failed login posts an empty string. Share responses just close the
 * activity, and pay responses show toasts.
 */
package com.ixvetec.yshbgs.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quavovex.yehbs.R
import com.tallaria.huiben.logic.EventPool
import com.tallaria.huiben.utils.kt.showToast
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    private lateinit var iwxapi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The false argument turns off the SDK's app signature check for this handle.
        iwxapi = WXAPIFactory.createWXAPI(this, DataSaveUtils.getInstance().wxId, false)
        iwxapi.handleIntent(getIntent(), this)
    }

    override fun onReq(baseReq: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            // share response
            2 -> {
                finish()
            }
            // login response
            1 -> {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    // The cast relies on every type 1 response being a SendAuth.Resp, and it is
                    // done only when errCode is ERR_OK.
                    val code = (resp as SendAuth.Resp).code
                    EventPool.wxLoginCode.value = code
                    finish()
                } else if (resp.errCode != 2) {
                    // an errCode of 2 leaves the login result and the activity untouched
                    EventPool.wxLoginCode.value = ""
                    finish()
                }
            }
            // pay response
            5 -> when (resp.errCode) {
                0 -> {
                    showToast(R.string.paymentSuccess)
                    showToast(R.string.payHint)
                }
                else -> {
                    showToast(R.string.paymentFailure)
                }
            }
        }
    }

}
