/*
 * Runs the membership purchase screen, showing the user's login and VIP state, a three-column grid
 * of priced goods, and WeChat and Alipay payment choices. Picking a price cell or a payment method
 * updates the amount and starts a payment right away. Selection, pay method and display flags live
 * in MemberCenterViewModel, so they outlast the activity's views. Both payment paths end on
 * EventPool.wxPayResult, whose observer refreshes user data and shows a success toast.
 */
package com.tallaria.huiben.ui.member

import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.R
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.databinding.ActivityMemberCenterBinding
import com.tallaria.huiben.databinding.LayoutPayBinding
import com.tallaria.huiben.logic.EventPool
import com.tallaria.huiben.ui.main.MainActivity
import com.tallaria.huiben.ui.personal.login.LogInActivity
import com.tallaria.huiben.utils.kt.getAutoSize
import com.tallaria.huiben.utils.kt.getDrawable
import com.tallaria.huiben.utils.kt.getGradient
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.setAutoSize
import com.tallaria.huiben.utils.kt.showToast
import com.tallaria.huiben.utils.kt.startAction
import com.gtdev5.geetolsdk.mylibrary.beans.Gds
import com.gtdev5.geetolsdk.mylibrary.beans.PayResult
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import com.tencent.mm.opensdk.modelpay.PayReq
import kotlin.concurrent.thread
import kotlinx.coroutines.launch

class MemberCenterActivity : BaseActivity<ActivityMemberCenterBinding>() {

    // 会员中心页面

    private lateinit var priceAdapter: VipPriceAdapter
    private val viewModel: MemberCenterViewModel by viewModels()
    private val payRadius = 25f

    /**
     * priceAdapter is lateinit and is only assigned in initView, so initView must run before this
     * method or the listener setup throws.
     */
    override fun create() {

        //支付回调
        EventPool.wxPayResult.observe(this){
            // Alipay success also posts true here at the end of pay, so one observer covers both
            // payment methods.
            if (it){
                viewModel.update {
                    getUserMsg()
                    R.string.purchaseSucceeded.showToast()
                }
            }
        }

        // Tapping a price both selects it and immediately starts payment for it.
        priceAdapter.setOnItemClickListener { _, _, position ->
            priceAdapter.setItemSelect(position)
            viewModel.select = position
            setPayMoney()
            paySwt()
        }
        binding.payment.setOnClickListener {
            paySwt()
        }
    }

    private fun setPayMoney() {
        // getOrNull gives null when the goods list is empty or select is out of range, so the
        // amount text is left unchanged.
        val gds = viewModel.getGds.getOrNull(viewModel.select) ?: return
        // Only Alipay shows price; any other payWay, including an empty one, shows xwprice.
        binding.payMoney.text = String.format(resources.getString(R.string.RMB), if (viewModel.payWay == "pay_way_zfb") gds.price else gds.xwprice)
    }

    private fun paySwt(){
        // With no goods there is nothing to pay for.
        val gds = viewModel.getGds.getOrNull(viewModel.select) ?: return
        // When loginPaySwt is on, a missing user id sends the user to login instead of paying;
        // when it is off, payment starts without a login check.
        if (viewModel.loginPaySwt){
            if (Utils.getUserId().isNotEmpty()) {
                pay(gds)
            }else{
                "请先登录".showToast()
                context.startAction(LogInActivity::class.java)
            }
        }else{
            pay(gds)
        }
    }

    private fun pay(gds: Gds){
        // There is no else branch, so a payWay other than the two known values does nothing.
        when(viewModel.payWay) {
            "pay_way_zfb" -> {
                viewModel.payWayZfb(gds.gid) {
                    if (it.isIssucc) {
                        lifecycleScope.launch {
                            // payV2 blocks until the Alipay flow ends, so it runs on a plain
                            // background thread; the coroutine launch only starts that thread.
                            thread {
                                val payTask = PayTask(this@MemberCenterActivity)
                                var result = PayResult(payTask.payV2(it.getPackage_str(), true))
                                // Toasts and LiveData writes must happen on the main thread, so
                                // the result is handled here.
                                runOnUiThread {
                                    result.memo.showToast()
                                    // Only resultStatus "9000" posts success; every other status
                                    // only shows its memo.
                                    if (result.resultStatus == "9000"){
                                        EventPool.wxPayResult.value = true
                                    }
                                }
                            }
                        }
                    } else {
                        it.msg.showToast()
                    }
                }
            }
            "pay_way_wx" -> {
                viewModel.payWayWX(gds.gid) {
                    if (it.isIssucc) {
                        // The app id from the order response is registered before sendReq, and
                        // every PayReq field is copied from that same response.
                        MainActivity.weiXinAPI.registerApp(it.getAppid())
                        val request = PayReq()
                        request.appId = it.getAppid()
                        request.partnerId = it.getPartnerId()
                        request.prepayId = it.getPrepayid()
                        request.nonceStr = it.getNonce_str()
                        request.timeStamp = it.getTimestramp()
                        request.packageValue = it.getPackage_str()
                        request.sign = it.getSign()
                        MainActivity.weiXinAPI.sendReq(request)
                    } else {
                        it.msg.showToast()
                    }
                }
            }
        }
    }

    override fun initView() {

        // 按渠道读取登录后支付开关
        for (swt in DataSaveUtils.getInstance().swt){
            if ("YouErHuiBenShu" == "YouErHuiBenShu_vivo"){
                if (swt.code == "S0870995"){
                    viewModel.loginPaySwt = swt.val1 == 1
                } }
            else {
                if (swt.code == "M0870894"){
                    viewModel.loginPaySwt = swt.val1 == 1
                } }
        }

        binding.title.apply {
            setSupportActionBar(toolbar)
            text.text = getResources(R.string.memberCenter)
            initToolbar()
        }

        // isFirst lives in the ViewModel, so this first load is skipped when the activity is
        // recreated; onResume still refreshes user data each time.
        if (viewModel.isFirst)
        {
            viewModel.isFirst = false
            getUserMsg()
        }
        setAutoSize(binding.payMsgText, binding.payMoney, binding.userMsg.memberMsg)
        setBgLayout(binding.payWX,R.string.weChatPay,false)
        setBgLayout(binding.payZFB,R.string.alipayPay,true)
        setPayTextColor(false)

        binding.vipPriceRecycler.apply {
            // Scrolling is turned off, so the grid does not scroll by itself.
            layoutManager = object : GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollVertically(): Boolean { return false }
            }
            // The lambda reads payWay when cells bind, so notifyDataSetChanged after a method
            // change redraws prices for the new method.
            priceAdapter = VipPriceAdapter(viewModel.getGds) { viewModel.payWay }
            adapter = priceAdapter
        }

        // Choosing a payment method also starts payment at once, not just the highlight change.
        binding.payWX.layout.setOnClickListener {
            setPayTextColor(true)
            viewModel.payWay = "pay_way_wx"
            priceAdapter.notifyDataSetChanged()
            setPayMoney()
            paySwt()
        }
        binding.payZFB.layout.setOnClickListener {
            setPayTextColor(false)
            viewModel.payWay = "pay_way_zfb"
            priceAdapter.notifyDataSetChanged()
            setPayMoney()
            paySwt()
        }
        binding.userMsg.layout.setOnClickListener {
            if (Utils.getUserId().isEmpty()) {
                context.startAction(LogInActivity::class.java)
            }
        }
        // Fills the amount for the first load; payWay decides which price field is used.
        setPayMoney()
    }

    private fun setPayTextColor(isWx: Boolean) {
        val color = resources.getColor( if (isWx){ R.color.logInWX }else{ R.color.payBtn })
        // The chosen method gets a stroke in its own colour, and the other gets a plain background
        // with the same radius.
        val drawable = getGradient(0, strokeWidth = 6,strokeColor = if (isWx) R.color.logInWX else R.color.payBtn, radius = payRadius)
        val drawableNo = getGradient(0, radius = payRadius)
        binding.payWX.selectedBg.background = if (isWx) drawable else drawableNo
        binding.payZFB.selectedBg.background = if (isWx) drawableNo else drawable
        binding.payment.setBackgroundColor(color)
        binding.payMsgText.setTextColor(color)
        binding.payMoney.setTextColor(color)
    }

    override fun initData() {
    }

    fun getUserMsg(){
        // Unlike the user id, isVip and the name are copied from other stores, so this must run
        // again after login or purchase to stay current.
        viewModel.isRegister = Utils.getUserId().isNotEmpty()
        viewModel.isVip = DataSaveUtils.getInstance().isVip
        viewModel.name = HuiBenApplication.userName
        refreshView()
        // WeChat Pay is hidden when no wxId is stored or when any goods' payway lacks "1"; for
        // example, payways "1,2" and "2" hide it because of the second.
        if (DataSaveUtils.getInstance().wxId.isNotEmpty()){
            for (gds in DataSaveUtils.getInstance().allGds){
                if (!gds.payway.contains("1")){
                    // This method only ever clears isShowWxPay, so once hidden the WeChat option
                    // stays hidden for this ViewModel.
                    viewModel.isShowWxPay = false }
            }
        }else{
            viewModel.isShowWxPay = false
        }
        binding.payWX.root.isGone = !viewModel.isShowWxPay
    }

    private fun refreshView(){
        binding.userMsg.apply {
            headPortraitsCase.isVisible = viewModel.isRegister
            // Logged-out users see the placeholder name string and no avatar.
            userNameRegister.text = if (viewModel.isRegister) viewModel.name else getResources(R.string.userNameRegister)
            if (viewModel.isRegister){ Glide.with(HuiBenApplication.appContext).load(Utils.getUserHead()).into(headPortraitsCase) }
        }
        setVipMsg()
    }

    private fun setVipMsg() {
        // With no vip record, both the member text and the badge image keep their previous state.
        if (DataSaveUtils.getInstance().vip != null){
            if (DataSaveUtils.getInstance().isVip){
                val strings: List<String> = DataSaveUtils.getInstance().vip.time.split(" ")
                // A time with a space keeps the part before the first space, so "A B" shows "A";
                // without a space split returns one element and the whole string is used.
                val message = if (strings.isNotEmpty() && strings.size > 1){ strings[0] }else{ DataSaveUtils.getInstance().vip.time }
                binding.userMsg.memberMsg.text = String.format(resources.getString(R.string.memberHint),message)
            }
            binding.userMsg.vipStateImage.background = (if (DataSaveUtils.getInstance().isVip) R.drawable.ic_member_show else R.drawable.ic_member_hide).getDrawable()
        }
    }

    /**
     * Returns the same binding after styling it; isAiLi picks the Alipay icon and shows the hot
     * badge, and otherwise shows the WeChat icon.
     */
    private fun setBgLayout(layout: LayoutPayBinding, textMsg: Int, isAiLi: Boolean): LayoutPayBinding =layout.apply {
        baseView.background = getGradient(0, R.color.white, radius = payRadius)
        imageZFB.isInvisible = !isAiLi
        imageWX.isInvisible = isAiLi
        text.apply {
            text = getResources(textMsg)
            this.getAutoSize()
        }
        hot.isGone = !isAiLi
    }

    override fun onResume() {
        super.onResume()
        hideBottomUIMenu()
        getUserMsg()
        // Restores the highlighted price cell from the ViewModel after returning to the screen.
        priceAdapter.setItemSelect(viewModel.select)
        // An empty payWay skips this, which keeps the Alipay colours set in initView.
        if (viewModel.payWay.isNotEmpty()) {
            setPayTextColor(viewModel.payWay == "pay_way_wx")
        }
    }
}
