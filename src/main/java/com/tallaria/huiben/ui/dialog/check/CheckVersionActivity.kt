/*
 * A full-screen update prompt that receives a download URL and change log as intent extras, copies
 * them into CheckVersionViewModel and shows the log in a scrollable text view. Cancel only closes
 * the screen. Update Now makes sure UploadDownloadService is running, publishes the URL on
 * EventPool.checkVersion for its observers, shows a toast and closes.
 */
package com.tallaria.huiben.ui.dialog.check

import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.WindowManager
import androidx.activity.viewModels
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.databinding.ActivityCheckVersionBinding
import com.tallaria.huiben.logic.EventPool
import com.tallaria.huiben.service.UploadDownloadService
import com.tallaria.huiben.utils.kt.setAutoSize
import com.tallaria.huiben.utils.kt.showToast
import com.tallaria.huiben.utils.kt.startAction

class CheckVersionActivity : BaseActivity<ActivityCheckVersionBinding>() {

    private val viewModel : CheckVersionViewModel by viewModels()

    companion object {
        private const val DOWN_URL = "down_url"
        private const val DOWN_LOG = "down_log"
        // Starts from the application context, so it can be called without an Activity at hand.
        fun actionStart(downUrl : String, downLog : String){
            startAction(HuiBenApplication.appContext, CheckVersionActivity::class.java, Bundle().apply {
                putString(DOWN_URL, downUrl)
                putString(DOWN_LOG, downLog)
            })
        }
    }

    override fun create() {

        binding.cancel.setOnClickListener {
            finish()
        }

        binding.updateNow.setOnClickListener {
            // Starts the service only when the check reports it is not already running, so the
            // download is not started twice.
            if (!isUploadDownloadService()) {
                val intent = Intent(context, UploadDownloadService::class.java)
                startService(intent)
            }
            // The URL reaches the downloader only through this shared value.
            EventPool.checkVersion.value = viewModel.url
            showToast("开始更新")
            finish()
        }

    }

    override fun initView() {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setAutoSize(binding.updateTitle)
        // The scrolling movement method lets a long change log scroll inside its fixed-height
        // view.
        binding.updateMsg.movementMethod = ScrollingMovementMethod.getInstance()
        binding.updateMsg.text = viewModel.log
    }

    override fun initData() {
        intent.extras?.let {
            viewModel.url = it.getString(DOWN_URL)+""
            viewModel.log = it.getString(DOWN_LOG)+""
        }
    }
}
