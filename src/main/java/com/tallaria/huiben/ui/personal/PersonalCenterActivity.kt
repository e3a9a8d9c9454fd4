/*
 * Builds the personal-center screen: an account header, a VIP banner, a list of entry rows and the
 * agreement links at the bottom. initView fills in the fixed row labels, icons and contact text,
 * and create attaches every click handler. On each resume, getUserMsg copies login, VIP and name
 * state from Utils, DataSaveUtils and HuiBenApplication into the view model. refreshView and
 * setVipMsg then redraw the header and the VIP parts from that state. Logging out clears the
 * stored login data and then runs the same refresh through viewModel.update, so the header
 * switches to the logged-out look.
 */
package com.tallaria.huiben.ui.personal

import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.R
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.databinding.ActivityPersonalCenterBinding
import com.tallaria.huiben.databinding.LayoutPersonalMsgBinding
import com.tallaria.huiben.databinding.LayoutPersonalTextBinding
import com.tallaria.huiben.ui.bookshow.BookShowActivity
import com.tallaria.huiben.ui.member.MemberCenterActivity
import com.tallaria.huiben.ui.personal.about.AboutActivity
import com.tallaria.huiben.ui.personal.feedback.FeedbackActivity
import com.tallaria.huiben.ui.personal.login.LogInActivity
import com.tallaria.huiben.ui.personal.logout.LogoutActivity
import com.tallaria.huiben.ui.webmsg.WebMsgActivity
import com.tallaria.huiben.utils.DialogUtils
import com.tallaria.huiben.utils.kt.buildSpannableString
import com.tallaria.huiben.utils.kt.copyToClipboard
import com.tallaria.huiben.utils.kt.getAutoSize
import com.tallaria.huiben.utils.kt.getDrawable
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.showToast
import com.tallaria.huiben.utils.kt.startAction
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.gtdev5.geetolsdk.mylibrary.util.GTShareUtils
import com.gtdev5.geetolsdk.mylibrary.util.Utils

class PersonalCenterActivity : BaseActivity<ActivityPersonalCenterBinding>() {

    /**
     * Holds isRegister, isVip and name, which getUserMsg writes and refreshView reads, so both
     * must see the same instance.
     */
    val viewModel: PersonalCenterViewModel by viewModels()

    override fun initData() {}

    override fun create() {
        binding.apply {
            //用户信息
            layoutMsg.layout.setOnClickListener {
                // 未登录到登录界面
                if (!viewModel.isRegister) {
                    context.startAction(LogInActivity::class.java)
                }
            }
            layoutMsg.headPortraits.setOnClickListener {
                // 已登录时头像点击暂不处理
                if (viewModel.isRegister) {
                    if (viewModel.getSaveStringConstans("OPEN_ID").isNotEmpty()) {
                    }
                } else {
                    // When logged out, the avatar leads to login just like the header does.
                    context.startAction(LogInActivity::class.java)
                }
            }

            //历史与下载
            history.root.setOnClickListener {
                // The history and download rows open the same screen with their own title and list
                // from the view model; the last argument is 0 for history and 1 for download.
                BookShowActivity.actionStart(
                    context,
                    getResources(R.string.history),
                    viewModel.history,
                    0
                )
            }
            download.root.setOnClickListener {
                BookShowActivity.actionStart(
                    context,
                    getResources(R.string.myDownload),
                    viewModel.download,
                    1
                )
            }
            //VIP
            gotoVIP.setOnClickListener { context.startAction(MemberCenterActivity::class.java) }

            //其他
            share.root.setOnClickListener {
                //分享app
                val url = DataSaveUtils.getInstance().getShareUrl()
                // The share link is read again at tap time, and an empty or null link gives a
                // toast instead of the share sheet.
                if (url.isNullOrEmpty()) {
                    R.string.noShare.showToast()
                } else
                    GTShareUtils.shareText(context, "", url)

            }
            // The row and its duplication button run the same copy action.
            contactService.layout.setOnClickListener {
                contactService()
            }
            contactService.duplication.setOnClickListener {
                contactService()
            }
            feedback.root.setOnClickListener { context.startAction(FeedbackActivity::class.java) }
            usingHelp.root.setOnClickListener { WebMsgActivity.actionStart(context, "SYBZ") }
            // Passes only a key string; any result or update prompt is handled inside the view
            // model.
            checkUpdates.root.setOnClickListener { viewModel.getNews("news_version_type_others") }
            aboutUs.root.setOnClickListener { context.startAction(AboutActivity::class.java) }
            // A user counts as logged in only when Utils holds a non-empty user id, and the same
            // check guards logout below.
            cancelAccount.root.setOnClickListener {
                if (Utils.getUserId().isEmpty()) {
                    R.string.accountNotLogin.showToast()
                } else context.startAction(LogoutActivity::class.java)
            }
            logOut.root.setOnClickListener {
                if (Utils.getUserId().isEmpty()) {
                    R.string.accountNotLogin.showToast()
                } else
                    with(DialogUtils) {
                        // The 0 used in when(which) is the confirm button, given before the cancel
                        // text; 1 is cancel.
                        this@PersonalCenterActivity.dialogHint(
                            0.9f,
                            getResources(R.string.warmPrompt),
                            getResources(R.string.hintMsgLogout),
                            0,
                            getResources(R.string.confirmLogOut),
                            getResources(R.string.cancel),
                            0,
                            false) { which, dialog ->
                            when (which) {
                                0 -> {
                                    // Clearing the user id here is what makes getUserMsg later set
                                    // isRegister to false.
                                    Utils.setLoginInfo("", "", "")
                                    //保存设置默认值
                                    viewModel.saveStringConstans("constants_user_tel", "")
                                    viewModel.saveStringConstans("nickname", "")
                                    viewModel.saveStringConstans("OPEN_ID", "")

                                    // The refresh, the toast and the dismiss all run inside the
                                    // update block, so the dialog stays open until the view model
                                    // runs that block.
                                    viewModel.update {
                                        setUserName()
                                        getUserMsg()
                                        R.string.accountExit.showToast()
                                        dialog.dismiss()
                                    }
                                }
                                1 -> dialog.dismiss()
                            }
                        }
                    }
            }
        }

    }

    override fun initView() {
        binding.apply {
            setSupportActionBar(title.toolbar)
            title.text.text = getResources(R.string.personalCenter)
            initToolbar()

            //我的图集
            download.setMsg(getResources(R.string.myPictureBook), R.drawable.ic_my_picture_book)
            //浏览记录
            history.setMsg(getResources(R.string.browsingHistory), R.drawable.ic_browsing_history)
            //分享
            share.setMsg(getResources(R.string.share), R.drawable.ic_share)
            //联系客服
            contactService.setMsg(getResources(R.string.contactService), R.drawable.ic_contact_service)
            // The contact row swaps its arrow for a copy button and a text field that shows the
            // contact details.
            contactService.goTo.visibility = View.GONE
            contactService.duplication.visibility = View.VISIBLE
            contactService.contactMsg.visibility = View.VISIBLE
            DataSaveUtils.getInstance()?.let {
                // If either the contact type or the number is null or empty, contactMsg keeps its
                // layout text.
                if (!it.getContractType().isNullOrEmpty() && !it.getContractNum().isNullOrEmpty()) {
                    var msg: String = ""
                    // Any type that contains "QQ" is shown with a fixed "QQ:" prefix, and other
                    // types are shown as-is. For example, type "Tel" with number "123" gives
                    // "Tel:123".
                    if (it.getContractType().contains("QQ")) {
                        msg = "QQ:" + it.getContractNum()
                    } else
                        msg = it.getContractType() + ":" + it.getContractNum()
                    contactService.contactMsg.text = msg
                    contactService.contactMsg.getAutoSize()
                }
            }
            //意见反馈
            feedback.setMsg(getResources(R.string.feedback), R.drawable.ic_feedback)
            //使用帮助
            usingHelp.setMsg(getResources(R.string.usingHelp), R.drawable.ic_using_help)
            //检查更新
            checkUpdates.setMsg(getResources(R.string.checkUpdates), R.drawable.ic_check_updates)
            //关于我们
            aboutUs.setMsg(getResources(R.string.aboutUs), R.drawable.ic_about_us)
            //注销账号
            cancelAccount.setMsg(getResources(R.string.cancelAccount), R.drawable.ic_cancel_account)
            //退出登录
            logOut.setMsg(getResources(R.string.logOut), R.drawable.ic_logout)
            // The share row is hidden at startup when no share link is stored, and the click
            // handler checks again at tap time.
            if (DataSaveUtils.getInstance().getShareUrl().isNullOrEmpty()) share.root.visibility = View.GONE

            //协议
            privacyAgreement.buildSpannableString {
                addText(getResources(R.string.agreement2)) {
                    setColor(getResources(R.color.textTitle))
                    onClick {
                        WebMsgActivity.actionStart(privacyAgreement.context, "YHXY")
                    }
                }
                addText(getResources(R.string.and)) {
                    setColor(getResources(R.color.textTitle))
                }
                addText(getResources(R.string.privacyAgreement)) {
                    setColor(getResources(R.color.textTitle))
                    onClick {
                        WebMsgActivity.actionStart(privacyAgreement.context, "YSZC")
                    }
                }
            }
        }
    }

    //联系客服
    private fun contactService() {
        // Copies whatever number is stored and shows the prompt toast even when that number is
        // empty.
        val msg = DataSaveUtils.getInstance().getContractNum()
        msg.copyToClipboard()
        getResources(R.string.copyPrompt).showToast()
    }

    //刷新界面
    private fun refreshView() {
        // Uses the view-model fields as they stand, so call this only after getUserMsg has filled
        // them.
        binding.apply {
            layoutMsg.apply {
                //用户信息
                headPortraitsCase.visibility = if (viewModel.isRegister) View.VISIBLE else View.GONE //是否显示头像框
                userNameRegister.text = if (viewModel.isRegister) {
                    viewModel.name
                } else getResources(R.string.userNameRegister)
                if (viewModel.isRegister) {
                    Glide.with(context).load(Utils.getUserHead()).into(headPortraitsCase)
                }
            }

            //VIP
            gotoVIP.background = ResourcesCompat.getDrawable(
                resources, if (viewModel.isVip) R.drawable.vip_bg else R.drawable.vip_goto, null
            )
        }
        // Reads VIP details straight from DataSaveUtils rather than from the view model.
        setVipMsg()
    }

    //用户信息
    fun getUserMsg() {
        viewModel.apply {
            // Logged in means the user id has at least one character.
            isRegister = Utils.getUserId().length > 0
            isVip = DataSaveUtils.getInstance().isVip()
            name = HuiBenApplication.userName
        }
        refreshView()
    }

    /**
     * Refreshing here makes the screen show the current state after coming back from the login,
     * logout or member screens; updateData then reloads the view model's own data.
     */
    override fun onResume() {
        super.onResume()
        hideBottomUIMenu()
        getUserMsg()
        viewModel.updateData()
    }

    private fun setVipMsg() {
        val dataSave = DataSaveUtils.getInstance()
        // When no VIP record exists, the member text and icon keep whatever they showed before.
        if (dataSave.getVip() != null) {
            if (dataSave.isVip()) {
                var time = ""
                // Splits the time on spaces to keep only the date. For example, "D T" becomes
                // ["D","T"] and shows "D", while a value with no space gives a single item and the
                // whole string is shown.
                val memberTime: List<String> = DataSaveUtils.getInstance().getVip().getTime().split(" ")
                // 只显示日期部分
                time = if (memberTime.isNullOrEmpty() || memberTime.size <= 1) {
                    DataSaveUtils.getInstance().getVip().getTime()
                } else memberTime[0]
                binding.layoutMsg.memberMsg.text = String.format(
                    resources.getString(R.string.memberHint), time
                )
            } else {
                binding.layoutMsg.memberMsg.text = getResources(R.string.memberMsg)
            }
            // The badge icon follows the same isVip check as the text above.
            binding.layoutMsg.vipStateImage.background =
                (if (dataSave.isVip()) R.drawable.ic_member_show else R.drawable.ic_member_hide).getDrawable()
        }
    }

    /**
     * Sets the row label, shrinks it to fit, sets the icon and returns the binding for chaining,
     * although the callers here ignore the return value.
     */
    private fun LayoutPersonalTextBinding.setMsg(
        msg: String, imageResources: Int
    ): LayoutPersonalTextBinding {
        this.text.text = msg
        this.text.getAutoSize()
        this.image.setImageResource(imageResources)
        return this
    }

    /**
     * Does the same as the text-row version, but for the message-row binding type.
     */
    private fun LayoutPersonalMsgBinding.setMsg(
        msg: String, imageResources: Int
    ): LayoutPersonalMsgBinding {
        this.text.text = msg
        this.text.getAutoSize()
        this.image.setImageResource(imageResources)
        return this
    }
}
