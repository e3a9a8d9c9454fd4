/*
 * Base activity for screens backed by view binding. onCreate runs initData, inflates the binding
 * by reflection from the subclass's generic type argument, sets it as the content view, and then
 * calls initView and create in that order. Subclasses can take over the back key or the toolbar
 * home button through flags. They can also request storage permissions before running a block, and
 * show or hide one shared loading dialog. Each resume re-hides the system bars and fills the
 * app-wide user name if it is empty.
 */
package com.tallaria.huiben.base

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ServiceUtils
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.R
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.service.PlayerService
import com.tallaria.huiben.service.UploadDownloadService
import com.tallaria.huiben.ui.loading.LoadingDialog
import com.tallaria.huiben.utils.kt.getResources
import com.gtdev5.geetolsdk.mylibrary.base.BaseGTActivity
import com.permissionx.guolindev.PermissionX
import java.io.IOException
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<T : ViewBinding> : BaseGTActivity() {

    /**
     * On API 28 (P) and below, the request also asks for READ_PHONE_STATE. Newer versions ask only
     * for the two storage permissions.
     */
    private val permissions = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
        arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    } else {
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    private lateinit var _binding: T
    protected val binding: T get() = _binding
    lateinit var context: Context
        protected set
    private var isHijackBack = false // 是否劫持返回事件
    private var isHijackToolbarHome = false // 是否劫持Toolbar里面的home
    protected fun setHijackBack(hijack: Boolean) { isHijackBack = hijack }
    protected fun setHijackToolbarHome(hijack: Boolean) { isHijackToolbarHome = hijack }
    private var loading: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initData runs before context and binding are assigned, so an implementation must not
        // read either of them.
        initData()
        context = this
        // The runtime class must directly extend BaseActivity with a concrete ViewBinding type. An
        // intermediate generic subclass makes the ParameterizedType or Class cast fail. The static
        // inflate(LayoutInflater) is invoked with a null receiver.
        _binding = (javaClass.genericSuperclass as ParameterizedType).run {
            (actualTypeArguments[0] as Class<T>).getDeclaredMethod(
                "inflate", LayoutInflater::class.java
            ).invoke(null, layoutInflater) as T
        }
        setContentView(binding.root)
        initView()
        create()
    }

    /**
     * 设置用户名
     */
    fun setUserName() {
        // If the saved nickname is empty, the saved phone number is used instead.
        var name = Repository.getSaveStringConstans("nickname")
        if (name.isEmpty()) {
            name = Repository.getSaveStringConstans("constants_user_tel")
        }
        HuiBenApplication.userName = name
    }

    protected abstract fun create()

    /**
     * 初始化数据 ep:初始化Intent等数据
     */
    @Throws(IOException::class)
    protected abstract fun initData()

    /**
     * 初始化视图
     */
    protected abstract fun initView()

    /**
     * 初始化ToolBar
     */
    protected fun initToolbar(resId: Int = R.mipmap.icon_back) {
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            // Passing 0 keeps the platform's default up indicator and only enables it.
            if (resId != 0)
                setHomeAsUpIndicator(resId)
            setTitle("")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // When hijacked, the activity is not finished and setToolbarHome decides. In both
            // cases super still receives the event.
            android.R.id.home -> if (isHijackToolbarHome) setToolbarHome()
            else finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * toolbar劫持方法
     */
    protected open fun setToolbarHome() {

    }

    /**
     * 监听返回键按下事件
     */
    protected open fun backKey() {}

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // While hijacking, every key returns false without reaching super, not just the back key.
        // Only KEYCODE_BACK triggers backKey.
        return if (isHijackBack) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                backKey()
            }
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    fun hideBottomUIMenu() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        val decorView: View = window.getDecorView()
        // The sticky immersive flags hide both the navigation and status bars. onResume reapplies
        // them, since the system can show the bars again while the activity is away.
        decorView.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        )
    }

    /**
     * 权限
     */
    protected fun initPermissions(block: () -> Unit) {
        // The block runs only if every requested permission is granted. Any denial ends silently
        // without calling it.
        PermissionX.init(this)
            .permissions(*permissions)
            .request { allGranted: Boolean, _: List<String?>, _: List<String?>? ->
                // 所有权限获取完毕
                if (allGranted) {
                    block.invoke()
                }
            }
    }

    override fun onResume() {
        hideBottomUIMenu()
        // The name is loaded only while empty, so a changed nickname is not picked up until
        // userName is cleared.
        if (HuiBenApplication.userName.isEmpty()) {
            setUserName()
        }
        super.onResume()
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog from outliving its activity window.
        loading?.dismiss()
        super.onDestroy()
    }

    protected fun isUploadDownloadService(): Boolean {
        return ServiceUtils.isServiceRunning(UploadDownloadService::class.java)
    }

    protected fun isPlayerService(): Boolean {
        return ServiceUtils.isServiceRunning(PlayerService::class.java)
    }

    /**
     * 开启loading
     */
    protected fun loading(
        context: Context, isShow: Boolean, msg: String = R.string.loadingMsg.getResources()
    ) {
        if (isShow) {
            // The dialog is built once with the first context passed. Later calls reuse it and
            // only replace the message, so a different context argument has no effect.
            if (null == loading) {
                loading = LoadingDialog(context)
            }
            loading?.setMsg(msg)?.show()
        } else {
            loading?.dismiss()
        }
    }
}
