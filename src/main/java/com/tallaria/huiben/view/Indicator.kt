/*
 * Draws a row of equal dots for a paged view, one per page, with the dot at the current index in a
 * highlight colour. Callers set the count with setTotalIndex, which re-measures and redraws, and
 * the position with setCurrentIndex, which only redraws. Colours come from resources and can be
 * overridden by the selectedColor and unselectedColor attributes.
 */
package com.tallaria.huiben.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.tallaria.huiben.R

/**
 * 页码指示器: 一排圆点, 当前页用 selectedColor, 其余用 unselectedColor
 */
class Indicator : View {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var selectedColor = ContextCompat.getColor(context, R.color.indicator2)
    private var unselectedColor = ContextCompat.getColor(context, R.color.indicatorUnselected)
    /**
     * Sizes are in pixels scaled by screen density: at density 2 the dots have an 8 px radius and
     * 16 px gaps.
     */
    private val radius = 4 * resources.displayMetrics.density
    private val gap = 8 * resources.displayMetrics.density

    // 圆点总数与当前位置
    private var total = 0
    private var current = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        context.obtainStyledAttributes(attrs, R.styleable.Indicator, defStyleAttr, 0).apply {
            selectedColor = getColor(R.styleable.Indicator_selectedColor, selectedColor)
            unselectedColor = getColor(R.styleable.Indicator_unselectedColor, unselectedColor)
            recycle()
        }
    }

    fun setTotalIndex(total: Int) {
        this.total = total
        requestLayout()
        invalidate()
    }

    fun setCurrentIndex(index: Int) {
        current = index
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example at density 1 with 3 dots: 3 × 8 + 2 × 8 = 40 px, plus horizontal padding; zero
        // dots measure as zero width.
        val width = if (total > 0) total * 2 * radius + (total - 1) * gap else 0f
        setMeasuredDimension(
            resolveSize(width.toInt() + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize((2 * radius).toInt() + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // 圆点整体在可用区域内居中
        val start = paddingLeft + (width - paddingLeft - paddingRight - total * 2 * radius - (total - 1) * gap) / 2
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until total) {
            paint.color = if (i == current) selectedColor else unselectedColor
            // Each centre sits one radius in from the start and steps by a diameter plus a gap; an
            // index outside 0 until total highlights no dot.
            canvas.drawCircle(start + radius + i * (2 * radius + gap), cy, radius, paint)
        }
    }
}
