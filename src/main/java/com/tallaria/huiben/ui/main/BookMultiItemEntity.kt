/*
 * Holds one row for BooksAdapter: itemType picks the layout, data fills a book-type row, and img
 * is the drawable for an image row.
 */
package com.tallaria.huiben.ui.main

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tallaria.huiben.model.SortType

/**
 *
 * data 数据 [SortType.Type]
 * itemType [DATA] :绘本展示页面,[IMG] :图片
 */
data class BookMultiItemEntity(
    val position: Int,
    override var itemType: Int,
    var data: SortType.Type? = null,
    var img: Int = 0
) : MultiItemEntity {


    companion object{

        /**
         *  数据类型
         */
        const val DATA = 1

        /**
         * 图片类型
         */
        const val IMG = 2


    }
}
