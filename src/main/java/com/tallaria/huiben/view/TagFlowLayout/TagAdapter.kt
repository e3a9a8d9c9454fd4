/*
 * Holds a list copy of the items given and builds one tag view per item on request. TagFlowLayout
 * reads count and getView when the adapter is set. It calls onSelected and unSelected as selection
 * changes, and subclasses may override these to restyle the view.
 */
package com.tallaria.huiben.view.TagFlowLayout

import android.view.View

/**
 * TagFlowLayout 的数据源: 每个数据生成一个标签View; 选中状态变化时回调 onSelected / unSelected
 */
abstract class TagAdapter<T>(vararg datas: T) {

    private val datas = datas.toList()

    internal val count get() = datas.size

    internal fun getView(parent: FlowLayout, position: Int) = getView(parent, position, datas[position])

    abstract fun getView(parent: FlowLayout, position: Int, bean: T): View

    open fun onSelected(position: Int, view: View) {}

    open fun unSelected(position: Int, view: View) {}
}
