/*
 * Gates entry to the app on a stored user-agreement flag: until that flag is true, a privacy panel
 * with agree and disagree buttons stays visible. Once the user agrees, the screen routes to the
 * guidance or main screen and finishes. Stored booleans are read and written through
 * LaunchViewModel. Its isFirst snapshot, taken when the ViewModel is created, decides whether
 * onResume or jumpToNext does the routing.
 */
package com.tallaria.huiben.ui.launch

import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.tallaria.huiben.R
import com.tallaria.huiben.base.LaunchBaseActivity
import com.tallaria.huiben.databinding.ActivityLaunchBinding
import com.tallaria.huiben.d
import com.tallaria.huiben.ui.guidance.GuidanceActivity
import com.tallaria.huiben.ui.main.MainActivity
import com.tallaria.huiben.ui.webmsg.WebMsgActivity
import com.tallaria.huiben.utils.adset.ExecuteTaskManager
import com.tallaria.huiben.utils.adset.TTAdManagerHolder
import com.tallaria.huiben.utils.adset.TTBannerAdUtil
import com.tallaria.huiben.utils.kt.buildSpannableString
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.hideBottomUIMenu
import com.tallaria.huiben.utils.kt.startAction
import kotlin.system.exitProcess

class LaunchActivity : LaunchBaseActivity() {

    /**
     * viewModels keeps this across configuration changes, so isFirst is not re-read on rotation.
     */
    private val viewModel by viewModels<LaunchViewModel>()

    private lateinit var binding: ActivityLaunchBinding
    private var isShowAd = false

    private var mAdUtils: TTBannerAdUtil? = null

    /**
     * The theme is set before inflating so the layout picks it up, and binding must be assigned
     * before initAgreementPrivacy reads it, or the lateinit access throws.
     */
    override fun createBinding(): ViewBinding {
        setTheme(R.style.Theme_HuiBen)
        hideBottomUIMenu(window)

        binding = ActivityLaunchBinding.inflate(layoutInflater)
        initAgreementPrivacy()


        return binding
    }

    override fun jumpToNext() {
        // "".isNotEmpty() is always false, so the ad branch is never taken
        if (viewModel.getSaveBooleanConstans("is_first") && "".isNotEmpty()&& TTBannerAdUtil.isAdSwtOpen()) {
            doAd()
        } else {
            // isFirst true means the agreement was already stored when the ViewModel was created;
            // otherwise the live flag decides, and it becomes true after agreeUse is tapped.
            if (viewModel.isFirst) {
               goToNext()
            } else {
                if ( viewModel.getSaveBooleanConstans("is_confirm_user_agreement")){
                    goToNext()
                }else{
                    binding.agreementPrivacy.visibility = View.VISIBLE
                }

            }
        }
    }

    private fun initAgreementPrivacy() {
        binding.privacyPolicy.buildSpannableString {
            addText(getResources(R.string.dialog_hint1))
            addText(getResources(R.string.privacyPolicy)) {
                setColor(getResources(R.color.main))
                onClick {
                    // Each clickable span opens WebMsgActivity with its own page key.
                    WebMsgActivity.actionStart(getMContext(),"YSZC")
                }
            }
            addText(getResources(R.string.dot))
            addText(getResources(R.string.agreement2)) {
                setColor(getResources(R.color.main))
                onClick {
                    WebMsgActivity.actionStart(getMContext(),"YHXY")
                }
            }
            addText(getResources(R.string.fullStop))
        }
        binding.disagree.setOnClickListener {
            // Both flags are cleared before exitProcess ends the whole process, so the next launch
            // shows the panel again.
            viewModel.saveBooleanConstans("is_confirm_user_agreement", false)
            viewModel.saveBooleanConstans("is_confirm_permissions", false)
            exitProcess(0)
        }
        binding.agreeUse.setOnClickListener {
            viewModel.saveBooleanConstans("is_confirm_user_agreement", true)
            viewModel.saveBooleanConstans("is_confirm_permissions", true)
            binding.agreementPrivacy.visibility = View.GONE
            // initData comes from the base class; the agreement flag is already saved, so any
            // later onResume with isFirst false calls jumpToNext.
            initData()
        }
    }

    private fun goToNext() {
        // is_set_guidance defaults to false, so on first use the user goes to GuidanceActivity;
        // finish removes this screen from the back stack.
        viewModel.saveBooleanConstans("is_first", true)
        if (viewModel.getSaveBooleanConstans("is_set_guidance"))
            startAction(getMContext(), MainActivity::class.java)
            else startAction(getMContext(), GuidanceActivity::class.java)
        finish()
    }

    override fun onResume() {
        super.onResume()
        if ( viewModel.getSaveBooleanConstans("is_confirm_user_agreement")){
            // Routing here happens only for an agreement given after this ViewModel was created,
            // when isFirst is still false.
            if (!viewModel.isFirst){
                jumpToNext()
            }
        }else{
            binding.agreementPrivacy.visibility = View.VISIBLE
        }


    }

    //展示广告
    private fun doAd() {
        try {
            isShowAd = true
            mAdUtils = TTBannerAdUtil(this)
            TTAdManagerHolder.init(this)
            adShow()
            ExecuteTaskManager.getInstance().init()
        } catch (e: Exception) {
            adShow()
        }
    }

    private fun adShow(): TTBannerAdUtil? {
        mAdUtils?.apply {
            setOnJumpToNext {
                gotoMainActivity()
            }
            loadSplashAd(binding.splashContainer)
            return this
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // mAdUtils stays null unless an ad was set up, so this is then a no-op.
        mAdUtils?.destroy()
    }

    private fun gotoMainActivity() {
        d("去往主页")
        goToNext()
    }
}
