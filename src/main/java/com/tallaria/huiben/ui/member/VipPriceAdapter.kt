/*
 * Binds each goods item into one of three price layouts chosen by row position. Rows 0, 1 and 2
 * use priceStart, priceCentre and priceEnd, and any later row shows none of them. The shown price
 * follows the pay way read from the callback. The row whose adapter position equals the stored
 * selection gets the selected background. setItemSelect changes that selection and rebinds every
 * row.
 */
package com.tallaria.huiben.ui.member

import android.graphics.Paint
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.AdapterMemberPriceBinding
import com.tallaria.huiben.databinding.LayoutPriceBinding
import com.tallaria.huiben.utils.kt.getBinding
import com.gtdev5.geetolsdk.mylibrary.beans.Gds

class VipPriceAdapter(data: ArrayList<Gds>, private val payWay: () -> String) : BaseQuickAdapter<Gds, BaseViewHolder>(R.layout.adapter_member_price, data) {

    private var selPosition = 0
    override fun convert(holder: BaseViewHolder, item: Gds) {
        val binding = holder.getBinding(AdapterMemberPriceBinding::bind)
        binding.run {
            // All three layouts are hidden first, so a recycled holder keeps no layout from its
            // earlier position.
            priceStart.root.visibility = View.GONE
            priceCentre.root.visibility = View.GONE
            priceEnd.root.visibility = View.GONE

            when (holder.layoutPosition) {
                0 -> setShowLayout(priceStart,holder,item)
                1 -> setShowLayout(priceCentre,holder,item)
                2 -> setShowLayout(priceEnd,holder,item)
            }
        }
    }

    private fun setShowLayout(layout: LayoutPriceBinding, holder: BaseViewHolder, item: Gds) {
        layout.run {
            root.visibility = View.VISIBLE
            // Any pay way other than "pay_way_zfb" shows xwprice; the way is read at each bind.
            val price:String = if (payWay()=="pay_way_zfb") item.price else item.xwprice
            presentPriceText.text = price
            typeText.text = item.name
            originalPriceText.text = originalPriceText.resources.getString(R.string.original).format(item.original)
            // The strike-through is set only when the shown price differs from item.original,
            // compared as strings.
            if (price!=item.original){
                originalPriceText.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                originalPriceText.paint.isAntiAlias = true
            }
            //背景色
            val selected = selPosition == holder.adapterPosition
            // The preference badge appears only on row 0.
            preferenceBg.visibility = if (holder.layoutPosition==0) View.VISIBLE else View.GONE
            baseView.background = ResourcesCompat.getDrawable(context.resources,if (selected) R.drawable.vip_price_bg_selected else R.drawable.vip_price_bg_unselected,null)
        }

    }

    fun setItemSelect(select:Int) {
        // Starts at 0, so the first row is drawn as selected until this is called.
        selPosition = select
        notifyDataSetChanged()
    }
}
