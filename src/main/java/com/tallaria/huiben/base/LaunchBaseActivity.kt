package com.tallaria.huiben.base

import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.gtdev5.geetolsdk.mylibrary.base.BaseGTActivity
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import okhttp3.Request
import okhttp3.Response

/**
 * Base of the start screen. It shows the binding createBinding() builds; once the user agreement is stored,
 * initData() loads the app's data from the backend through the SDK, stores it, then calls jumpToNext().
 * Without an answer the stored data of the last start stays and the app goes on all the same.
 */
abstract class LaunchBaseActivity : BaseGTActivity() {

    abstract fun createBinding(): ViewBinding

    abstract fun jumpToNext()

    fun getMContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(createBinding().root)
        if (SpUtils.getInstance().getBoolean("is_confirm_user_agreement", false)) initData()
    }

    protected fun initData() {
        HttpUtils.getInstance().postUpdate(object : BaseCallback<UpdateBean>() {
            override fun onRequestBefore() {}

            override fun onSuccess(response: Response, bean: UpdateBean) {
                if (bean.isIssucc) DataSaveUtils.getInstance().saveAppData(bean)
                jumpToNext()
            }

            override fun onFailure(request: Request, e: Exception) = jumpToNext()

            override fun onError(response: Response, errorCode: Int, e: Exception) = jumpToNext()
        })
    }
}
