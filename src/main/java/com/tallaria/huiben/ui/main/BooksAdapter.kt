/*
 * Binds a list whose rows are either a book category or a full-width image. A category row shows
 * the category name, up to nine books in fixed slots, and a load-more tile. The init block maps
 * each BookMultiItemEntity type to its layout and registers the slot and more-tile ids for child
 * clicks. convert picks the binding by view type, and setView fills one slot with its cover, name
 * and free marks.
 */
package com.tallaria.huiben.ui.main

import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.AdapterBooksBinding
import com.tallaria.huiben.databinding.AdapterVipImageBinding
import com.tallaria.huiben.databinding.LayoutBookMainBinding
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.utils.kt.getBinding
import com.tallaria.huiben.utils.kt.getDrawable
import com.tallaria.huiben.utils.kt.getResources

/**
 * 绘本 [Book] 列表适配器
 */
class BooksAdapter(data:ArrayList<BookMultiItemEntity> ) : BaseMultiItemQuickAdapter<BookMultiItemEntity,BaseViewHolder>(data){

    init {

        addItemType(BookMultiItemEntity.DATA, R.layout.adapter_books)
        addItemType(BookMultiItemEntity.IMG, R.layout.adapter_vip_image)

        // Taps on these views reach the adapter's child click listener with the view id, which
        // separates a book slot from the more tile.
        addChildClickViewIds(R.id.bookMore,
            R.id.book1,
            R.id.book2,
            R.id.book3,
            R.id.book4,
            R.id.book5,
            R.id.book6,
            R.id.book7,
            R.id.book8,
            R.id.book9)

    }

    override fun convert(holder: BaseViewHolder, item: BookMultiItemEntity) {

        when(holder.itemViewType){

            BookMultiItemEntity.DATA -> getBinding(holder, AdapterBooksBinding::bind).apply {

                item.data?.let { data ->

                    bookTypeName.text = data.bookType.name

                    // Every slot is emptied first, so a recycled row keeps none of another type's
                    // books. A type with no books then shows only its name.
                    listOf(book1, book2, book3, book4, book5, book6, book7, book8, book9, bookMore)
                        .forEach { it.bookShow.visibility = View.INVISIBLE }
                    // This return leaves convert itself, since let and apply are inline, so an
                    // empty list also skips the backgrounds and the more tile.
                    if (data.book.size == 0) return

                    // book1 and book6 take the start background, while book5 and the more tile
                    // take the end one.
                    book1.bookBaseBg.background = getDrawable(R.drawable.ic_book_bg_start)
                    book6.bookBaseBg.background = getDrawable(R.drawable.ic_book_bg_start)

                    book5.bookBaseBg.background = getDrawable(R.drawable.ic_book_bg_end)

                    bookMore.apply {

                        bookShow.visibility = View.VISIBLE
                        bookBaseBg.background = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_book_bg_end, null)
                        bookImgShow.background = ResourcesCompat.getDrawable(context.resources, R.mipmap.bg_load_more, null)
                        bookName.text = getResources(R.string.loadMore)

                    }

                    //读取数据
                    data.book.forEach {

                        // A book's index in the list picks its slot: index 0 goes to book1 and 8
                        // to book9. A book past the ninth matches no branch and is not shown.
                        when(data.book.indexOf(it)){

                            0 -> setView(context,book1,it,1)
                            1 -> setView(context,book2,it,0)
                            2 -> setView(context,book3,it,0)
                            3 -> setView(context,book4,it,0)
                            4 -> setView(context,book5,it,2)
                            5 -> setView(context,book6,it,1)
                            6 -> setView(context,book7,it,0)
                            7 -> setView(context,book8,it,0)
                            8 -> setView(context,book9,it,0)

                        }

                    }

                }

            }

            BookMultiItemEntity.IMG -> getBinding(holder, AdapterVipImageBinding::bind).apply {
                // item.img is used as a drawable resource id here.
                vipImage.background = ResourcesCompat.getDrawable(context.resources, item.img, null)
            }

            else -> {}

        }

    }

    private fun setView(context: Context, binding: LayoutBookMainBinding , book: Book, type : Int = 0)  {

        binding.bookShow.visibility = View.VISIBLE
        // Both free marks are shown only when book.free is -1 and are hidden for any other value.
        binding.isFree.visibility = if (book.free == -1) View.VISIBLE else View.GONE
        binding.isFreeBg.visibility = if (book.free != -1) View.GONE else View.VISIBLE

        // 加载绘本封面
        Glide.with(context)
            .load(book.coverUrl)
            .into(binding.bookImgShow)

        binding.bookName.text = book.bookName

    }

}
