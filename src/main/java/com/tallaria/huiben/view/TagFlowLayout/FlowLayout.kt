/*
 * Places children left to right and starts a new line when the next child would overflow the
 * available width, aligning each line by gravity. Both onMeasure and onLayout call lines, which
 * groups the visible children into rows by measured size plus margins. Children must therefore be
 * measured before layout. onMeasure takes its width from the widest line and its height from the
 * sum of line heights. The layout-params overrides make sure every child carries
 * MarginLayoutParams, which lines casts to.
 */
package com.tallaria.huiben.view.TagFlowLayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.tallaria.huiben.R

/**
 * 流式布局: 子View从左到右排列, 一行放不下就换行; 每行按 gravity 对齐 (-1 左, 0 居中, 1 右)
 */
open class FlowLayout : ViewGroup {

    /**
     * Read from the tag_gravity attribute. Any value other than CENTER or RIGHT aligns left.
     */
    private var gravity = LEFT

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout, defStyleAttr, 0).apply {
            gravity = getInt(R.styleable.TagFlowLayout_tag_gravity, LEFT)
            recycle()
        }
    }

    fun setGravity(gravity: Int) {
        this.gravity = gravity
        // Line offsets depend on gravity, so a relayout is needed.
        requestLayout()
    }

    /**
     * 把子View分行, 返回每行的 (子View列表, 行宽, 行高); 不可见(GONE)的子View不占位
     */
    private fun lines(maxWidth: Int): List<Triple<List<View>, Int, Int>> {
        // Each triple holds the line's views, its width including margins, and the tallest child's
        // height including margins.
        val lines = ArrayList<Triple<List<View>, Int, Int>>()
        var line = ArrayList<View>()
        var lineWidth = 0
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // A new line starts only when the current one is non-empty, so a child wider than
            // maxWidth still gets a line of its own. With maxWidth 100 and widths 40, 50, 30:
            // 40+50 fits, and 90+30 exceeds 100, so 30 opens line two.
            if (line.isNotEmpty() && lineWidth + w > maxWidth) {
                lines.add(Triple(line, lineWidth, lineHeight))
                line = ArrayList()
                lineWidth = 0
                lineHeight = 0
            }
            line.add(child)
            lineWidth += w
            lineHeight = maxOf(lineHeight, h)
        }
        // The last line is added after the loop. With no visible children, the result is empty.
        if (line.isNotEmpty()) lines.add(Triple(line, lineWidth, lineHeight))
        return lines
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // No width is marked as used, so each child may measure as wide as the whole layout.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // An unspecified width means no limit, so every child goes on one line.
        val maxWidth = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED)
            Int.MAX_VALUE else widthSize - paddingLeft - paddingRight
        val lines = lines(maxWidth)
        // With no lines, the width is just the horizontal padding.
        val width = (lines.maxOfOrNull { it.second } ?: 0) + paddingLeft + paddingRight
        val height = lines.sumOf { it.third } + paddingTop + paddingBottom
        // An EXACTLY width is kept as given. Height is resolved against its spec through
        // resolveSize.
        setMeasuredDimension(
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) widthSize else width,
            resolveSize(height, heightMeasureSpec))
    }

    override fun measureChildren(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility != View.GONE) measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Lines are recomputed from the width actually assigned, not the one used while measuring.
        val available = width - paddingLeft - paddingRight
        var top = paddingTop
        for ((line, lineWidth, lineHeight) in lines(available)) {
            // With available 300 and lineWidth 200, CENTER starts at paddingLeft+50 and RIGHT at
            // paddingLeft+100.
            var left = paddingLeft + when (gravity) {
                CENTER -> (available - lineWidth) / 2
                RIGHT -> available - lineWidth
                else -> 0
            }
            for (child in line) {
                val lp = child.layoutParams as MarginLayoutParams
                val x = left + lp.leftMargin
                val y = top + lp.topMargin
                child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
                left += child.measuredWidth + lp.leftMargin + lp.rightMargin
            }
            // The next line begins below the tallest child of this one, margins included.
            top += lineHeight
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(p: LayoutParams): LayoutParams = MarginLayoutParams(p)

    /**
     * Returning false here makes ViewGroup convert foreign params through generateLayoutParams(p).
     * That keeps the MarginLayoutParams casts valid.
     */
    override fun checkLayoutParams(p: LayoutParams): Boolean = p is MarginLayoutParams

    companion object {
        private const val LEFT = -1
        private const val CENTER = 0
        private const val RIGHT = 1
    }
}
