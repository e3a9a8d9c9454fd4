package com.tallaria.huiben.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格沿滚动方向的间距 (单位 px): 除第一列 (前 spanCount 项) 外, 每一项前面加 space
 * @param spanCount 网格的行数 (横向滚动) 或列数 (纵向滚动)
 */
class SpacesItemDecorations2(private val space: Float, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) < spanCount) return outRect.setEmpty()
        if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL) {
            outRect.set(0, space.toInt(), 0, 0)
        } else {
            outRect.set(space.toInt(), 0, 0, 0)
        }
    }
}
