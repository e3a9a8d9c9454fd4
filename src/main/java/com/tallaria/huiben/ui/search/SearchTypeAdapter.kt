/*
 * Shows a row of selectable type labels and tracks which one is highlighted. When type is 0, one
 * selected index covers every row. For any other type, positions 0 to 2 form one group and
 * positions from 3 on form another, and each group keeps its own index, so two labels can be
 * highlighted at once. setItemSel updates the matching index and then redraws every row.
 */
package com.tallaria.huiben.ui.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.AdapterSearchTypeBinding
import com.tallaria.huiben.utils.kt.getBinding

class SearchTypeAdapter(data: ArrayList<String>, private val type: Int) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_search_type, data) {
    private var selPosition = 0
    private var selPosition1 = 0
    /**
     * The second group starts with its first item, position 3, selected.
     */
    private var selPosition2 = 3

    override fun convert(holder: BaseViewHolder, item: String) {
        val mBinding = holder.getBinding(AdapterSearchTypeBinding::bind)
        mBinding.apply {
            if (type == 0) {
                searchType.text = item
                searchType.isSelected = holder.layoutPosition == selPosition
            } else if (holder.layoutPosition == 0 || holder.layoutPosition == 1 || holder.layoutPosition == 2) {
                searchType.text = item
                searchType.isSelected = holder.layoutPosition == selPosition1

            } else {
                searchType.text = item
                searchType.isSelected = holder.layoutPosition == selPosition2
            }
        }
    }

    fun setItemSel(selPosition: Int) {
        if (type == 0) {
            this.selPosition = selPosition
        } else if (selPosition >= 3) {
            selPosition2 = selPosition
        } else {
            selPosition1 = selPosition
        }
        notifyDataSetChanged()
    }
}
