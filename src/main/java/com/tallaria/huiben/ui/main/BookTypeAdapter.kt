/*
 * Binds the list of book types and marks the selected one by enabling its label; setItemSel moves
 * the selection and rebinds every row.
 */
package com.tallaria.huiben.ui.main

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.AdapterBookTypeBinding
import com.tallaria.huiben.model.SortType
import com.tallaria.huiben.utils.kt.getBinding

/**
 * 绘本类型列表适配器
 */
class BookTypeAdapter( data:ArrayList<SortType>) : BaseQuickAdapter<SortType, BaseViewHolder>(R.layout.adapter_book_type, data) {

    /* 当前选择的位置 */
    private var selPosition: Int = 0

     override fun convert(holder: BaseViewHolder,  item: SortType) {

         getBinding(holder, AdapterBookTypeBinding::bind).apply {
             bookType.text = item.bookType.name
             // The match is on bookType.value rather than position, so every item that shares the
             // selected item's value is enabled; selPosition must be a valid index in data.
             bookType.isEnabled =  data[selPosition].bookType.value == item.bookType.value
         }


    }

    /**
     * 切换类型
     * selPosition 选择的位置
     */
    fun setItemSel(selPosition: Int) {

        this.selPosition = selPosition
        notifyDataSetChanged()

    }

}
