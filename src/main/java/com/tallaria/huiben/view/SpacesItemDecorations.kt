package com.tallaria.huiben.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距 (单位 px): 每一项加 left/right/bottom, 只有第一行 (前 count 项) 加 top
 * @param count 每行的项数
 */
class SpacesItemDecorations(
    private val top: Float,
    private val bottom: Float,
    private val left: Float,
    private val right: Float,
    private val count: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val first = parent.getChildAdapterPosition(view) in 0 until count
        outRect.set(left.toInt(), if (first) top.toInt() else 0, right.toInt(), bottom.toInt())
    }
}
