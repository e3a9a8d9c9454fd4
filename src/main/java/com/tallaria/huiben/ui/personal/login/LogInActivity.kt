/*
 * Drives a login screen that offers either WeChat authorization or phone number plus SMS code,
 * switching between them with the view model's isWX flag. A WeChat login sends an auth request,
 * then reacts to the code posted to EventPool.wxLoginCode by chaining the access token, user info
 * and server login through view model LiveData observers. A phone login first requests a code,
 * stores the phone and the returned code in the view model, and only then accepts a four-digit
 * entry. Both paths end in setLoginInfo, which saves the account data and finishes the screen on
 * success. The loadIsShow flag carries the loading state across resumes.
 */
package com.tallaria.huiben.ui.personal.login

import android.os.CountDownTimer
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.tallaria.huiben.R
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.d
import com.tallaria.huiben.databinding.ActivityLogInBinding
import com.tallaria.huiben.logic.EventPool
import com.tallaria.huiben.ui.main.MainActivity
import com.tallaria.huiben.ui.webmsg.WebMsgActivity
import com.tallaria.huiben.utils.kt.buildSpannableString
import com.tallaria.huiben.utils.kt.getColor
import com.tallaria.huiben.utils.kt.getGradient
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.showToast
import com.tallaria.huiben.utils.setTimer
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class LogInActivity : BaseActivity<ActivityLogInBinding>() {
    /**
     * The view model holds the mode flag, the phone and code from the last successful code
     * request, and loadIsShow, so they survive view recreation.
     */
    private val viewModel by viewModels<LogInViewModel>()

    /**
     * Kept so a new countdown can cancel the old one and so onDestroy can stop it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun initView() {
        changeMode()
        initWX()

        setSupportActionBar(binding.title.toolbar)
        initToolbar()

        binding.privacyAgreement.apply {
            // Both listeners return false, so the keyboard's default handling of the action still
            // runs after hideBottomUIMenu.
            binding.input.phoneNumber.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideBottomUIMenu()
                }
                false
            }
            binding.input.code.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideBottomUIMenu()
                }
                false
            }
            // Inside apply, this is the agreement view, so the clickable service and privacy links
            // are built into its own text; the joining word is colored but has no click.
            this.buildSpannableString {
                addText(R.string.logInPrivacyAgreement.getResources())
                addText(R.string.service.getResources()) {
                    setColor(R.color.textTitle.getResources())
                    onClick {
                        WebMsgActivity.actionStart(context, "YHXY")
                    }
                }
                addText(R.string.and.getResources()) {
                    setColor(R.color.textTitle.getResources())
                }
                addText(R.string.privacyAgreement.getResources()) {
                    setColor(R.color.textTitle.getResources())
                    onClick {
                        WebMsgActivity.actionStart(context, "YSZC")
                    }
                }
            }
        }

        binding.input.phoneNumber.background = getGradient(0, R.color.white, 2, R.color.logInInput, 8f, false)
        binding.input.code.background = getGradient(0, R.color.white, 2, R.color.logInInput, 8f, false)
    }

    override fun initData() {
    }

    override fun create() {
        binding.switchingLoginMode.setOnClickListener {
            // Switching modes clears the agreement box, so it must be ticked again for the new
            // mode.
            binding.privacyAgreement.isChecked = false
            viewModel.isWX = !viewModel.isWX
            changeMode()
        }
        binding.input.sendCoder.setOnClickListener {
            phoneLoginCode(binding.input.phoneNumber.text.toString())
        }
        binding.logInPhone.setOnClickListener {
            val inputCode = binding.input.code.text.toString()

            // Only a four-character code goes on to the remaining checks; an empty code and every
            // other length each get their own toast.
            when (inputCode.length) {
                0 -> {
                    showToast(R.string.codeEmpty)
                }

                4 -> {
                    when {
                        // The stored phone is set only by a successful code request, so an empty
                        // one means no code was sent on this screen yet.
                        viewModel.phone.isEmpty() -> {
                            if (binding.input.phoneNumber.text.toString().isEmpty()) {
                                showToast(R.string.loginErrorMsg1)
                            } else if (viewModel.code.isEmpty()) {
                                showToast(R.string.loginErrorMsg2)
                            }
                        }

                        inputCode.isEmpty() -> {
                            showToast(R.string.loginErrorMsg3)
                        }

                        viewModel.code.isEmpty() -> {
                            showToast(R.string.loginErrorMsg4)
                        }

                        // The agreement is checked last, after the input checks, and login(1)
                        // picks the phone path.
                        !binding.privacyAgreement.isChecked -> {
                            showToast(R.string.agreementError)
                        }

                        else -> {
                            login(1)
                        }
                    }
                }

                else -> {
                    showToast(R.string.codeError)
                }
            }
        }

        // WeChat login needs only the agreement ticked; login() defaults to type 0, the WeChat
        // path.
        binding.logInWXBtn.setOnClickListener {
            if (binding.privacyAgreement.isChecked) {
                login()
            } else {
                showToast(R.string.agreementError)
            }
        }
    }

    private fun initWX() {
        EventPool.wxLoginCode.observe(this) {
            // A non-empty code keeps loadIsShow true while the token and user info requests run; a
            // null or empty one hides the loading view after a one-second delay.
            viewModel.loadIsShow = !it.isNullOrEmpty()
            if (it.isNullOrEmpty()) {
                lifecycleScope.launch {
                    delay(1000L)
                    this@LogInActivity.loading(context, false)
                }
            } else {
                viewModel.getAccessToken(it)
            }
        }

        // Each step runs only when the previous Result holds a value; a failure at either step
        // goes to wXLoginFailed.
        viewModel.accessTokenLiveData.observe(this) { result ->
            result.getOrNull()?.let { accessToken ->
                viewModel.getUserinfo(accessToken)
            } ?: wXLoginFailed(result)
        }

        viewModel.userinfoLiveData.observe(this) { result ->
            result.getOrNull()?.let { userinfo ->
                d(userinfo.toString())
                // The user's sex is passed in its string form, and the openid is forwarded so
                // setLoginInfo can store it.
                viewModel.wXLogin(userinfo.openid, userinfo.nickname, "${userinfo.sex}", userinfo.headimgurl) {
                    setLoginInfo(it, userinfo.openid)
                }
            } ?: wXLoginFailed(result)
        }
    }

    /** A failed WeChat token or user info request ends the wait with its message. */
    private fun wXLoginFailed(result: Result<*>) {
        val e = result.exceptionOrNull()
        showToast(e?.message ?: e.toString())
        viewModel.loadIsShow = false
        loading(context, false)
    }

    private fun changeMode() {
        // The WeChat button uses INVISIBLE and keeps its layout space, while its icon and the
        // phone inputs use GONE; the toggle button then shows the icon and label of the other
        // mode.
        binding.logInWXBtn.visibility = if (viewModel.isWX) View.VISIBLE else View.INVISIBLE
        binding.iconWX.visibility = if (viewModel.isWX) View.VISIBLE else View.GONE
        val phoneVisibility = if (viewModel.isWX) View.GONE else View.VISIBLE
        binding.input.root.visibility = phoneVisibility
        binding.logInPhone.visibility = phoneVisibility
        binding.switchingLoginMode.apply {
            icon = ResourcesCompat.getDrawable(
                resources,
                if (viewModel.isWX) R.drawable.ic_phone_login else R.drawable.ic_wx_logo,
                null
            )
            text = (if (viewModel.isWX) R.string.logInPhone else R.string.logInWX).getResources()
        }
    }

    private fun setTimer() {
        // Cancels any running countdown first, so two timers never write the button text at once.
        countDownTimer?.cancel()
        //60秒倒计时
        countDownTimer = setTimer(60) { type, time ->
            when (type) {
                // In the callback, type 0 restores the send button through getCode(true); type 1
                // shows the remaining time, e.g. time 45000 formats with "ss" to "45" followed by
                // the seconds label.
                0 -> getCode(isSend = true)
                1 -> binding.input.sendCoder.text =
                    "${SimpleDateFormat("ss").format(Date(time))}${R.string.second.getResources()}"
            }
        }
    }

    private fun login(type: Int = 0) {
        // loadIsShow is set before the request so onResume shows the loading view again when the
        // screen returns to the front, such as after the WeChat app.
        viewModel.loadIsShow = true
        loading(context, true, R.string.login_ing.getResources())
        if (type == 0) {
            wXLogin()
        } else {
            // The phone path reads the code field again here rather than taking it from the click
            // handler.
            phoneLogin(binding.input.code.text.toString())
        }
    }

    /**
     * 微信登录验证
     */
    private fun wXLogin() {
        // Without the app installed no auth code would come back, so the loading state is cleared
        // here instead of waiting.
        if (!MainActivity.weiXinAPI.isWXAppInstalled) {
            showToast(R.string.notInstalledWechat)
            viewModel.loadIsShow = false
            loading(context, false)
            return
        }

        // The code this screen acts on arrives through EventPool.wxLoginCode, observed in initWX.
        val req = SendAuth.Req().apply {
            this.scope = "snsapi_userinfo"
            this.state = "wechat_sdk_up"
        }
        MainActivity.weiXinAPI.sendReq(req)
    }

    /**
     * 后台手机号登录验证
     */
    private fun phoneLogin(inputCode: String) {
        // The server gets the typed code together with the phone and code stored by the earlier
        // code request, not the current phone field.
        viewModel.userLogin(viewModel.phone, inputCode, viewModel.code) {
            setLoginInfo(it)
        }
    }

    fun setLoginInfo(bean: LoginInfoBean, openid: String = ""): LoginInfoBean {
        // On success the account is saved through Utils and the view model; the openid stays empty
        // for phone logins.
        if (bean.isIssucc) {
            val loginBean = bean.data
            Utils.setLoginInfo(loginBean.user_id, loginBean.ukey, loginBean.headimg)
            setUserName()
            val tel = loginBean.tel
            viewModel.saveStringConstans("constants_user_tel", tel)
            viewModel.saveStringConstans("OPEN_ID", openid)
            val nickName = loginBean.nickname
            viewModel.saveStringConstans("nickname", nickName)
            // The loading view is hidden and the screen finished only inside the update callback,
            // after the view model's update step.
            viewModel.update {
                loading(context, false)
                showToast(R.string.loginSuccess)
                finish()
            }
        } else {
            // On failure the server message is shown and loadIsShow cleared, so a later resume
            // does not bring the loading view back.
            val msg = bean.msg
            showToast(msg)
            viewModel.loadIsShow = false
            loading(context, false)
        }
        // Returns the same bean it received, whatever the outcome.
        return bean
    }

    /**
     * 获取短信验证码
     */
    private fun phoneLoginCode(inputPhone: String, type: String = "STP_143624") {
        // Only a number 11 characters long starting with 1 is sent, e.g. 13800000000 passes while
        // 23800000000 gets the phone number error.
        if (inputPhone.length == 11) {
            val preNum = inputPhone.substring(0, 1)
            if (Integer.parseInt(preNum) == 1) {
                viewModel.getVarCode(inputPhone, type) {
                    if (it.isIssucc) {
                        viewModel.phone = inputPhone
                        // The returned code is kept in the view model and later sent with the
                        // user's entry in phoneLogin.
                        viewModel.code = it.code
                        // getCode(false) locks the send button and starts the countdown; a failed
                        // request unlocks it with getCode(true).
                        getCode(false)
                        showToast(R.string.hintCodeSend)
                    } else {
                        showToast(it.msg)
                        getCode(true)
                    }
                }
            } else {
                showToast(R.string.phoneNumberError)
            }
        } else {
            showToast(R.string.phoneNumberError)
        }
    }

    private fun getCode(isSend: Boolean) {
        binding.input.sendCoder.apply {
            // isSend true means the button may send again, so the countdown is cancelled and the
            // button restored; false locks it and starts a new countdown.
            if (isSend) {
                countDownTimer?.cancel()
                setBackgroundColor(ResourcesCompat.getColor(resources, R.color.textTitle, null))
                text = R.string.inputSecurityCoderHint.getResources()
                isEnabled = true
            } else {
                setBackgroundColor(R.color.logInInput.getColor())
                isEnabled = false
                setTimer()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the loading view again if a login is still in progress, since the flag lives in
        // the view model.
        if (viewModel.loadIsShow) {
            loading(context, true, R.string.login_ing.getResources())
        }
        hideBottomUIMenu()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its callbacks no longer update this screen's views after it is
        // destroyed.
        countDownTimer?.cancel()
    }
}
