/*
 * Binds each book to a layout_book cell. It loads the cover with Glide, sets the title, shows a
 * free marker when free is -1, and picks a shelf background from the list size and the cell's
 * position, so the shelf draws start, centre and end pieces.
 */
package com.tallaria.huiben.ui.bookshow

import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.LayoutBookBinding
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.utils.kt.getBinding
import com.tallaria.huiben.utils.kt.getDrawable

class ReadingRecordAdapter(data: ArrayList<Book>) :
    BaseQuickAdapter<Book, BaseViewHolder>(R.layout.layout_book, data),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Book) {
        holder.getBinding(LayoutBookBinding::bind).apply {
            when (data.size) {
                // With one or two books, every cell gets the plain background.
                1,2 -> bookBaseBg.background = R.drawable.ic_book_bg.getDrawable()
                else -> {
                    // Shelf background depends on the item's position in the row
                    bookBaseBg.background =
                        when (holder.layoutPosition) {
                            // Branches are tried in order. With 5 books, positions 0 and 1 get
                            // start, 2 gets centre, and 3 and 4 get end. With 3 books, position 1
                            // matches this branch before data.size - 2 and gets the plain
                            // background, while 2 gets end.
                            0 -> R.drawable.ic_book_bg_start
                            1 -> if (data.size == 3) R.drawable.ic_book_bg else R.drawable.ic_book_bg_start
                            data.size - 1,data.size - 2 -> R.drawable.ic_book_bg_end
                            else -> R.drawable.ic_book_bg_centre
                        }.getDrawable()
                }
            }
            // These are set on every bind, so recycled holders show them whatever their earlier
            // state.
            bookBaseBg.isVisible = true
            bookMsg.isVisible = true
            isFree.isVisible = item.free == -1
            isFreeBg.isVisible = item.free == -1
            Glide.with(context).load(item.coverUrl).into(bookImgShow)
            bookName.text = item.bookName
        }
    }
}
