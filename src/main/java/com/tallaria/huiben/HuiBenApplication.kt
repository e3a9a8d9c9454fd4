/*
 * Sets up shared state and third-party SDKs when the process starts, then tracks whether any
 * activity is visible. onCreate registers the lifecycle callbacks, stores the application context
 * behind appContext, and initializes GeetolSDK, Umeng and EllaReaderApi in that order. The
 * companion holds process-wide values and one sleep countdown: setDownTimer maps a choice to
 * minutes and either starts a countdown that opens a given activity at zero or cancels it. The
 * lifecycle callbacks count started activities to flip isForegroun and to stop MediaPlayer when
 * the app leaves the foreground.
 */
package com.tallaria.huiben

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import com.quanozo.saassdk.EllaReaderApi
import com.tallaria.huiben.logic.model.BookType
import com.tallaria.huiben.service.MediaPlayer
import com.tallaria.huiben.utils.adset.ExecuteTaskManager
import com.tallaria.huiben.utils.adset.TTAdManagerHolder
import com.tallaria.huiben.utils.kt.startAction
import com.tallaria.huiben.utils.setTimer
import com.gtdev5.geetolsdk.mylibrary.base.BaseGTApplication
import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK
import com.gtdev5.geetolsdk.mylibrary.util.SpUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import java.io.File

class HuiBenApplication : BaseGTApplication() {
    companion object {
        /**
         * Assigned in onCreate; reading appContext before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var CONTEXT: Context

        val bookType: ArrayList<BookType> = ArrayList()
        var userName = ""
        val appContext: Context
            get() = CONTEXT

        var isForegroun = false
        /**
         * True while a countdown is wanted. The timer callback checks it, so a countdown that
         * reaches zero after setDownTimer has cancelled it does nothing.
         */
        private var timeType = false

        /**
         * set down timer.
         *
         * @param type 0, 1, 2 or 3 for 15, 30, 45 or 60 minutes; any other value cancels the timer
         */
        fun setDownTimer(type: Int, cls: Class<*>) {
            val time = when (type) {
                0 -> 15
                1 -> 30
                2 -> 45
                3 -> 60
                else -> 0
            }

            // Example: type 1 gives 30 and starts a timer, while type 7 gives 0, which only
            // cancels.
            if (time != 0) {
                timeType = true
                setTimer(time, cls)
            } else {
                timeType = false
                countDownTimer?.cancel()
            }
        }

        var countDownTimer: CountDownTimer? = null
        var DATA_LOADING = false

        private fun setTimer(minute: Int, cls: Class<*>) {
            // Cancelling first keeps a single countdown running when a new duration is picked.
            countDownTimer?.cancel()
            // Example: 30 minutes passes 60 * 30 = 1800. cls is started from the application
            // context once the callback's first value is 0.
            countDownTimer = setTimer(60 * minute) { u, _ ->
                if (u == 0 && timeType) {
                    HuiBenApplication.appContext.startAction(cls)
                }
            }
        }


    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)

        // CONTEXT must be set before anything reads appContext.
        CONTEXT = applicationContext
        GeetolSDK.init(CONTEXT, "http://api.picturebook.example/app/")

        initUM()
        initEllaReader()
    }

    /**
     * 初始化壹点辅导方法
     */
    private fun initEllaReader() {
        var rootPath: String? = ""
        if (TextUtils.isEmpty(rootPath)) {//下载根目录
            rootPath = null
        } else {
            rootPath = rootPath + filesDir.absolutePath + File.separator
        }

        val launchPath = "" + filesDir.absolutePath + File.separator + "hi_ben_bg.png"
        EllaReaderApi.getInstance()
            .setLinkMode(0) // 设置为预览模式
            .setRootPath(rootPath)//设置下载根目录
            .setDownloadZipMode(1)//设置zip下载到rootPath/id/zip下面
            .setLaunchLogoPath(File(launchPath).path, 255f, 255f, 255f, 255f)//设置开机logo图的绝对路径，以及spash背景
            .init(this)
    }

    /**
     * 初始化友盟SDK
     */
    private fun initUM() {

        // preInit runs on every start, while the full Umeng init and the ad SDK setup wait until
        // the stored is_confirm_permissions flag is true.
        UMConfigure.preInit(this, null, null)
        //隐私合规权限
        val permissions = SpUtils.getInstance().getBoolean("is_confirm_permissions", false)
        if (permissions) {
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "")
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

            //初始化穿山甲文件下载路径
            ExecuteTaskManager.getInstance().init()
            //初始化穿山甲SDK
            TTAdManagerHolder.init(this)
        }
    }


    /**
     * Count of activities started but not yet stopped; 0→1 means the app became visible and 1→0
     * means it left. Example: moving from A to B starts B (count 2) before A stops (count 1), so
     * no stop is triggered.
     */
    private var activityAount = 0
    private val activityLifecycleCallbacks = object :
        Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            if (activityAount == 0) {
                isForegroun = true
                MediaPlayer.isPlayer()
            }
            activityAount++
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            activityAount--
            if (activityAount == 0) {
                MediaPlayer.mediaStop()
                isForegroun = false
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun onTerminate() {
        // Cancels any pending sleep countdown so its callback cannot fire after termination.
        countDownTimer?.cancel()
        super.onTerminate()
    }
}
