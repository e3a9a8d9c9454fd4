/*
 * Binds Book items to book tiles in a horizontal list. Each tile gets a start, end or centre
 * background drawable chosen by its position, then shows the cover loaded through Glide, the book
 * name and a free badge.
 */
package com.tallaria.huiben.ui.play.end

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.LayoutBookBinding
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.utils.kt.getBinding
import com.tallaria.huiben.utils.kt.getDrawable

class ReaderEndAdapter(data: ArrayList<Book>) :
    BaseQuickAdapter<Book, BaseViewHolder>(R.layout.layout_book, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Book) {
        // Holders are kept out of the recycle pool, so a bound tile is not reused for another
        // position.
        holder.setIsRecyclable(false)
        var binding = holder.getBinding(LayoutBookBinding::bind)
        binding.bookBaseBg.background =
            getDrawable(
                when (holder.layoutPosition) {
                    0 -> {
                        R.drawable.ic_book_bg_start
                    }

                    data.size - 1 -> {
                        R.drawable.ic_book_bg_end
                    }

                    else -> {
                        R.drawable.ic_book_bg_centre
                    }
                }
            )
        binding.bookBaseBg.visibility = View.VISIBLE
        binding.bookMsg.visibility = View.VISIBLE
        // Both badge views are shown only when free equals -1; any other value hides them.
        binding.isFree.visibility = if (item.free == -1) View.VISIBLE else View.GONE
        binding.isFreeBg.visibility = if (item.free == -1) View.VISIBLE else View.GONE
        Glide.with(context).load(item.coverUrl).into(binding.bookImgShow)
        binding.bookName.text = item.bookName
    }
}
