/*
 * Binds each feedback item to a rounded white card showing its title, description, time, type and
 * a status label, whose text and colour depend on the status code. Implementing LoadMoreModule
 * gives the adapter the load-more module that the activity uses for paging.
 */
package com.tallaria.huiben.ui.personal.feedback

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.AdapterFeedbackBinding
import com.tallaria.huiben.utils.kt.getBinding
import com.tallaria.huiben.utils.kt.getAutoSize
import com.tallaria.huiben.utils.kt.getGradient
import com.tallaria.huiben.utils.kt.getResources
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean
import androidx.core.content.res.ResourcesCompat

class FeedbackAdapter(data: ArrayList<ServiceItemBean>) :
    BaseQuickAdapter<ServiceItemBean, BaseViewHolder>(R.layout.adapter_feedback, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ServiceItemBean) {
        val bind = holder.getBinding(AdapterFeedbackBinding::bind)
        bind.baseView.background =
            getGradient(0, R.color.white, radius = 16F)
        // Status 1 maps to logInWX with waitReply, and status 2 to payBtn with replied. Any other
        // value, such as 0 or 5, falls through to defaultBlack with finished.
        val name = if (item.status == 1) {
            R.color.logInWX
        } else if (item.status == 2) {
            R.color.payBtn
        } else R.color.defaultBlack
        val status = if (item.status == 1) {
            R.string.waitReply
        } else if (item.status == 2) {
            R.string.replied
        } else {
            R.string.finished
        }
        bind.apply {
            title.text = item.title
            state.text = getResources(status)
            // The colour is resolved through the state view's own resources, with no theme passed.
            state.setTextColor(ResourcesCompat.getColor(state.resources,name,null))
            connect.text = item.describe
            time.text = item.addtime
            type.text=item.type
            type.getAutoSize()
        }
    }
}
