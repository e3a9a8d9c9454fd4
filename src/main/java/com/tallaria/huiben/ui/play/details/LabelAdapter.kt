/*
 * Binds each string to a label row and gives the row a gradient background that alternates by
 * position: even layout positions use R.color.label1 and odd ones R.color.label2, so neighbouring
 * labels differ in colour.
 */
package com.tallaria.huiben.ui.play.details

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.AdapterLabelBinding
import com.tallaria.huiben.utils.kt.getBinding
import com.tallaria.huiben.utils.kt.getGradient

class LabelAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_label, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        var binding = holder.getBinding(AdapterLabelBinding::bind)
        binding.label.text = item

        binding.baseView.background = getGradient(
            0,
            if (holder.layoutPosition % 2 == 0) R.color.label1 else R.color.label2,
            0,
            0,
            0f,
            true
        )
    }
}
