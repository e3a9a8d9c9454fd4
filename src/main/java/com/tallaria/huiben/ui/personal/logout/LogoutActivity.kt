/*
 * Runs an account-cancellation screen whose button behaves differently depending on whether a
 * saved OPEN_ID exists. With an OPEN_ID, a confirm dialog calls the view model's WeChat logout.
 * Without one, the same button walks through three steps: reveal the input panel, request a
 * verification code for the stored phone number, then confirm cancellation with the entered code.
 * The view model holds the state that the click handlers read and the callbacks advance: openId,
 * step, phone and code. On success, updateMsg wipes saved login data, starts the launch activity
 * and kills the process, while a countdown keeps the send-code button disabled until it expires.
 */
package com.tallaria.huiben.ui.personal.logout

import android.content.Intent
import android.os.CountDownTimer
import android.os.Process
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.tallaria.huiben.R
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.databinding.ActivityLogoutBinding
import com.tallaria.huiben.utils.DialogUtils
import com.tallaria.huiben.utils.kt.buildSpannableString
import com.tallaria.huiben.utils.kt.getGradient
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.setAutoSize
import com.tallaria.huiben.utils.kt.showToast
import com.tallaria.huiben.utils.setTimer
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LogoutActivity : BaseActivity<ActivityLogoutBinding>() {

    private val viewModel:LogoutViewModel by viewModels()
    /**
     * Kept so that a new countdown, a finished one or onDestroy can cancel the previous timer.
     */
    private var countDownTimer:CountDownTimer? = null

    override fun initView() {
        // openId is read only here, so create's click handler picks its branch from the value
        // saved when the screen was initialised.
        viewModel.openId = viewModel.getSaveStringConstans("OPEN_ID")
        viewModel.step = STEP_NOTARIZE
        binding.title.run {
            setSupportActionBar(this.toolbar)
            this.text.text = getResources(R.string.cancelAccount)
        }
        initToolbar()
        setAutoSize(arrayOf(binding.logoutMsgTitle, binding.logoutMsgHint, binding.logoutMsg,  binding.input.sendCoder))
        binding.input.phoneNumber.background  = getGradient(0, R.color.white, 2, R.color.selectBg, 8f, false)
        binding.input.code.background  = getGradient(0, R.color.white, 2, R.color.selectBg, 8f, false)

        // The message is built from five string parts, and only the second and fourth get the
        // logoutMsg colour.
        binding.logoutMsg.buildSpannableString {
            addText(getResources(R.string.logoutMsg1))
            addText(getResources(R.string.logoutMsg2)) {
                setColor(getResources(R.color.logoutMsg))
            }
            addText(getResources(R.string.logoutMsg3))
            addText(getResources(R.string.logoutMsg4)){
                setColor(getResources(R.color.logoutMsg))
            }
            addText(getResources(R.string.logoutMsg5))
        }


        // Returning false leaves the editor action to the default handling; hideBottomUIMenu is
        // called only for the Done action.
        binding.input.phoneNumber.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideBottomUIMenu()
            }
            false
        }
        binding.input.code.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideBottomUIMenu()
            }
            false
        }

    }

    override fun create(){
        binding.logoutAccount.setOnClickListener {
            // A non-empty openId takes the WeChat path and never touches step.
            if (viewModel.openId.isNotEmpty()) {
                DialogUtils.dialogHint(
                    this@LogoutActivity, 0.9f,
                    getResources(R.string.warmPrompt),
                    getResources(R.string.hintMsg),
                    0, getResources(R.string.confirm), getResources(R.string.cancel), 0, false
                ) { type, dialog ->
                    when (type) {
                        // Type 0 is the confirm choice and sends the cancellation request; type 1
                        // dismisses the dialog.
                        0 -> {
                            viewModel.userWechatLogout(viewModel.openId){
                                if(it.isIssucc){
                                    updateMsg()
                                }else{
                                    showToast(it.msg)
                                }
                            }

                        }
                        1 -> {
                            dialog.dismiss()
                        }
                    }
                }
            }else{
                // Each press advances at most one step: NOTARIZE shows the input and moves to
                // VERIFY, and VERIFY requests a code. Step moves on to LOGOUT only when the
                // request succeeds, so a failed request leaves step at VERIFY and the next press
                // retries.
                when(viewModel.step) {
                    STEP_NOTARIZE->{
                        binding.logoutMsg.visibility = View.GONE
                        binding.input.root.visibility = View.VISIBLE
                        viewModel.step = STEP_VERIFY
                    }
                    STEP_VERIFY->{
                        getPhoneLoginCode(binding.input.phoneNumber.text.toString())
                    }
                    STEP_LOGOUT->{
                        DialogUtils.dialogHint(this@LogoutActivity, 0.9f,
                                getResources(R.string.warmPrompt), getResources(R.string.hintMsg),
                                0, getResources(R.string.confirm), getResources(R.string.cancel), 0, false
                        ) { type, dialog ->
                            when (type) {
                                0 -> {
                                    userLogout()
                                }
                                1 -> {
                                    dialog.dismiss()
                                }
                            }
                        }
                    }
                }
            }

        }
        binding.cancel.setOnClickListener {
            finish()
        }
        // Requests a code whatever the current step is; a successful request still sets step to
        // STEP_LOGOUT.
        binding.input.sendCoder.setOnClickListener {
            getPhoneLoginCode(binding.input.phoneNumber.text.toString())
        }
    }

    override fun initData() {

    }

    /**
     * Only a four-character code goes further: empty input shows codeEmpty and any other length
     * shows codeError.
     */
    private fun userLogout(){
        val code = binding.input.code.text.toString()
        when(code.length){
            0-> showToast(R.string.codeEmpty)
            4-> {
                val phone = viewModel.phone
                val gvCode = viewModel.code
                // viewModel.phone is set only in getPhoneLoginCode's success callback, so an empty
                // value means no code has been issued on this screen yet.
                if (phone.isEmpty()) {
                    if (binding.input.phoneNumber.text.toString().isEmpty()) {
                        showToast(R.string.loginErrorMsg1)
                    } else{
                        if(gvCode.isEmpty()){
                            showToast(R.string.loginErrorMsg2)
                        }
                    }
                } else {
                    when {
                        code.isEmpty() -> showToast(R.string.loginErrorMsg3)
                        gvCode.isEmpty() -> showToast(R.string.loginErrorMsg4)
                        else -> {
                            // Sends the phone number together with both the typed code and the
                            // code the server returned when it was requested.
                            viewModel.userLogout(phone, code, gvCode) {
                                if(it.isIssucc){
                                    updateMsg()
                                }else{
                                    showToast(it.msg)
                                }
                            }
                        }
                    }
                }
            }
            else->showToast(R.string.codeError)
        }
    }

    private fun updateMsg(){
        // Clears the stored phone, nickname and OPEN_ID, and sets tallaria_first_register back to
        // true.
        Utils.setLoginInfo("", "", "")
        viewModel.saveStringConstans("constants_user_tel", "")
        viewModel.saveStringConstans("nickname", "")
        viewModel.saveStringConstans("OPEN_ID", "")
        viewModel.saveBooleanConstans("tallaria_first_register", true)
        setUserName()
        showToast(R.string.accountLogout)
        // The 500 ms delay gives the accountLogout toast time to show before the process is
        // killed.
        lifecycleScope.launch {
            delay(500L)
            val intent: Intent? =
                context.packageManager.getLaunchIntentForPackage(context.packageName)
            // If the package has no launch intent, nothing is started but the process is still
            // killed.
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            }
            Process.killProcess(Process.myPid())
        }
    }

    /**
     * @description: 发送验证码
     * @param phoneNumber 手机号码
     * */
    private fun getPhoneLoginCode(phoneNumber: String){
        // A code is requested only when the typed number equals the saved constants_user_tel; both
        // an empty number and a mismatch show phoneNumberError. On success the number and the
        // returned code are kept in the view model, the button enters its countdown and step
        // becomes STEP_LOGOUT.
        if (phoneNumber.isNotEmpty()) {
            if (phoneNumber == viewModel.getSaveStringConstans("constants_user_tel")){
                viewModel.getVarCode(phoneNumber){
                    if (it.isIssucc) {
                        viewModel.phone = phoneNumber
                        viewModel.code = it.code
                        getCode(false)
                        showToast(R.string.hintCodeSend)
                        viewModel.step = STEP_LOGOUT
                    } else {
                        showToast(it.msg)
                    }
                }
            }else{
                showToast(R.string.phoneNumberError)
            }
        }else{
            showToast(R.string.phoneNumberError)
        }
    }

    /**
     * Cancels any running countdown before starting a new one with 60, so two timers never update
     * the button at once.
     */
    private fun setTimer(){
        countDownTimer?.cancel()
        countDownTimer = setTimer(60){ timeTrigger, millisUntilFinished->
            when(timeTrigger){
                1->{
                    // The "ss" pattern gives only the seconds field of the remaining milliseconds;
                    // for example, 45300 ms becomes "45" followed by the second string.
                    val time = SimpleDateFormat("ss").format(Date(millisUntilFinished))+
                            getResources(R.string.second)
                    binding.input.sendCoder.text = time
                }
                0->{
                    getCode(true)
                }
            }
        }
    }

    /**
     * true stops the timer and re-enables the button with the textTitle colour and hint text;
     * false disables it, applies the logInInput colour and starts the countdown.
     */
    private fun getCode(isSend: Boolean){
        if (isSend){
            countDownTimer?.cancel()
            binding.input.sendCoder.run {
                setBackgroundColor(ResourcesCompat.getColor(resources, R.color.textTitle, null))
                text = getResources(R.string.inputSecurityCoderHint)
                isEnabled = true
            }
        }else{
            binding.input.sendCoder.run {
                setBackgroundColor(ResourcesCompat.getColor(resources, R.color.logInInput, null))
                isEnabled = false
                // Inside run this resolves to the activity's own no-argument setTimer.
                setTimer()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep updating the button after the activity is
        // destroyed.
        countDownTimer?.cancel()
    }

    /**
     * Step values are plain strings matched in create's when, so any other value matches no branch
     * and the button does nothing.
     */
    companion object{
        private const val STEP_NOTARIZE = "step_notarize"
        private const val STEP_LOGOUT = "step_logout"
        private const val STEP_VERIFY = "step_verify"
    }

}
