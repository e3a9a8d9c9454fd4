/*
 * Binds each Book from the search results into a layout_book row, with paged loading through
 * LoadMoreModule. convert picks a row background by position so that the first two and last two
 * rows get their own edge drawables, shows the free badge views when free is -1, and loads the
 * cover with Glide.
 */
package com.tallaria.huiben.ui.search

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

class SearchAdapter(data: ArrayList<Book>) :
    BaseQuickAdapter<Book, BaseViewHolder>(R.layout.layout_book, data),
    LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Book) {
        //禁止holder的复用
        holder.setIsRecyclable(false)

        val mBinding = holder.getBinding(LayoutBookBinding::bind)
        mBinding.apply {
            // The first matching branch wins, so with three items position 1 gets the start
            // drawable although it also equals size minus two, and position 2 gets the end one.
            bookBaseBg.background = when (holder.layoutPosition) {
                0, 1 -> {
                    getDrawable(R.drawable.ic_book_bg_start)
                }
                data.size - 1, data.size - 2 -> {
                    getDrawable(R.drawable.ic_book_bg_end)
                }
                else -> {
                    getDrawable(R.drawable.ic_book_bg_centre)
                }
            }
            bookBaseBg.visibility = View.VISIBLE
            bookMsg.visibility = View.VISIBLE
            // Both free views follow one rule: they are visible only when free is -1 and gone for
            // any other value.
            isFree.visibility = if (item.free == -1) View.VISIBLE else View.GONE
            isFreeBg.visibility = if (item.free != -1) View.GONE else View.VISIBLE
            Glide.with(context)
                .load(item.coverUrl)
                .into(bookImgShow)
            bookName.text = item.bookName
        }
    }
}
