/*
 * Computes each item's offsets in dp, converted to pixels through the screen density. Spacing is
 * first worked out along the scroll direction and across it. It is then mapped onto left, top,
 * right and bottom according to the orientation. The fixed top, right, bottom and padding values
 * are added to every item on top of that spacing.
 */
package com.tallaria.huiben.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表间距 (单位 dp)
 * @param type 0 列表: space 只加在相邻两项之间 (沿滚动方向); 1 网格: space 加在相邻的行与列之间, 按列均分
 * @param space 相邻两项之间的间距
 * @param top 每一项上方的间距
 * @param right 每一项右侧的间距
 * @param bottom 每一项下方的间距
 * @param padding 每一项四周的间距
 * @param includeEdge 仅网格: space 是否也加在网格外沿
 */
class SpacesItemDecoration(
    private val type: Int = 0,
    private val space: Float = 0f,
    private val top: Float = 0f,
    private val right: Float = 0f,
    private val bottom: Float = 0f,
    private val padding: Float = 0f,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = parent.resources.displayMetrics.density
        val s = space * density
        val position = parent.getChildAdapterPosition(view)
        // Only a LinearLayoutManager set to horizontal counts as horizontal. GridLayoutManager
        // extends LinearLayoutManager, so grids take their orientation here too.
        val vertical = (parent.layoutManager as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        // along: 沿滚动方向的前/后; across: 垂直于滚动方向的前/后
        var alongStart = 0f
        var alongEnd = 0f
        var acrossStart = 0f
        var acrossEnd = 0f
        if (type == 1) {
            // With includeEdge, spanCount 3 and s 30 px, column 0 gets 30 and 10, column 1 gets 20
            // and 20, and column 2 gets 10 and 30. Every gap, edges included, comes to 30.
            val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
            val column = (view.layoutParams as? GridLayoutManager.LayoutParams)?.spanIndex ?: 0
            if (includeEdge) {
                acrossStart = s - column * s / spanCount
                acrossEnd = (column + 1) * s / spanCount
                // Only positions below spanCount, the first row, get the leading edge. Every item
                // gets the trailing one.
                if (position < spanCount) alongStart = s
                alongEnd = s
            } else {
                // Without the edge and with the same numbers, the columns get 0/20, 10/10 and
                // 20/0. The outer sides get nothing, while inner gaps still sum to 30.
                acrossStart = column * s / spanCount
                acrossEnd = s - (column + 1) * s / spanCount
                if (position >= spanCount) alongStart = s
            }
        } else if (position > 0) {
            // In a list, every item but the first gets the space before it, so spacing falls only
            // between neighbours.
            alongStart = s
        }
        val p = padding * density
        // Along maps to top/bottom in vertical lists and to left/right in horizontal ones. The
        // extra top, right and bottom keep their screen sides in both cases. Float sums are
        // truncated by toInt.
        if (vertical) {
            outRect.set((acrossStart + p).toInt(), (alongStart + p + top * density).toInt(),
                (acrossEnd + p + right * density).toInt(), (alongEnd + p + bottom * density).toInt())
        } else {
            outRect.set((alongStart + p).toInt(), (acrossStart + p + top * density).toInt(),
                (alongEnd + p + right * density).toInt(), (acrossEnd + p + bottom * density).toInt())
        }
    }
}
