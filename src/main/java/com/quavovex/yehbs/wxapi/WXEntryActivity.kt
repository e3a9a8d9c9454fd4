/*
 * Receives callbacks from the WeChat OpenSDK and turns them into app events. onCreate builds an
 * IWXAPI for the app id held by DataSaveUtils and hands it the launching intent, and the SDK then
 * calls back onReq or onResp. Login results go out through EventPool.wxLoginCode: a non-empty
 * value is the authorization code, and an empty string means the login did not succeed. Payment
 * results only show toasts.
 */
package com.quavovex.yehbs.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quavovex.yehbs.R
import com.tallaria.huiben.logic.EventPool
import com.tallaria.huiben.utils.kt.showToast
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : AppCompatActivity() ,IWXAPIEventHandler {
    private lateinit var iwxapi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The final false is the SDK's signature-check flag. handleIntent must run after iwxapi is
        // assigned, because it calls back into this activity.
        iwxapi = WXAPIFactory.createWXAPI(this, DataSaveUtils.getInstance().wxId, false)
        iwxapi.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> kotlin.run {
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> kotlin.run {//用户同意
                        // The cast holds because this branch is reached only for COMMAND_SENDAUTH
                        // responses; observers of wxLoginCode receive the code.
                        EventPool.wxLoginCode.value = ( resp as SendAuth.Resp).code
                        finish()
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> kotlin.run {//用户取消
                        EventPool.wxLoginCode.value = ""
                        finish()
                    }
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> kotlin.run {//用户拒绝授权
                        EventPool.wxLoginCode.value = ""
                        finish()
                    }
                    // errCode 2 leaves wxLoginCode untouched and keeps the activity open.
                    2 -> {}
                    else -> {
                        EventPool.wxLoginCode.value = ""
                        finish()
                    }
                }
            }
            ConstantsAPI.COMMAND_PAY_BY_WX -> kotlin.run {
                // 0 is the SDK's success code; on success both toasts are shown, one after the
                // other.
                if (resp.errCode == 0) {
                    showToast(R.string.paymentSuccess)
                    showToast(R.string.payHint)
                } else {
                    showToast(R.string.paymentFailure)
                }
            }
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> kotlin.run {
                finish()
            }
        }
    }
}
