/*
 * Wraps a RecyclerView, its first child, and takes over a drag once the list cannot scroll further
 * in that direction. On each move, dispatchTouchEvent decides whether the gesture belongs to the
 * list or to this layout. Once it switches, the child receives a cancel and is offset by hand
 * through child.layout(), measured from the position recorded in onLayout. On release the child is
 * put back and a translate animation plays the return.
 */
package com.tallaria.huiben.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 纵向滚动: 列表到顶后下拉或到底后上拉时, 列表跟随手指(阻尼)移动, 松手后回弹;
 * 到底后上拉超过 touchSlop 时回调一次 ScrollListener.onScroll()
 */
class OverScrollLayout : LinearLayout {

    // 子View的初始位置
    private val original = Rect()

    // RecyclerView 本身 (第一个子View)
    private lateinit var childView: RecyclerView

    // 开始拉动的ypos; 未拉动时随手指移动更新, 所以拉动从列表到头的位置算起
    private var startYpos: Float = 0f

    // 整个布局是否移动过 (本次手势已交给本布局处理)
    private var isMoved: Boolean = false

    // 本次拉动是否为到底后上拉, 以及是否已回调
    private var isPullUp: Boolean = false
    private var isCalled: Boolean = false

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Throws ClassCastException if the first child is not a RecyclerView, so the layout must
        // hold one there.
        childView = getChildAt(0) as RecyclerView
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Recorded after every layout pass, so the rest position follows size changes.
        original.set(childView.left, childView.top, childView.right, childView.bottom)
    }

    /**
     * 滚动监听
     */
    private var mScrollListener: ScrollListener? = null

    fun setScrollListener(listener: ScrollListener) {
        mScrollListener = listener
    }

    /**
     * 对外提供滚动监听接口: 到底后上拉时调用
     */
    interface ScrollListener {
        fun onScroll()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A new gesture resets both flags; isPullUp is decided afresh on the first
                // qualifying move.
                startYpos = ev.y
                isMoved = false
                isCalled = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Negative when the finger moves up.
                val distance = ev.y - startYpos
                if (!isMoved) {
                    // canScrollVertically(1) false means the list is at its bottom and (-1) false
                    // means it is at its top; an upward drag at the bottom or a downward drag at
                    // the top hands the gesture over.
                    isPullUp = distance < 0 && !childView.canScrollVertically(1)
                    if (isPullUp || distance > 0 && !childView.canScrollVertically(-1)) {
                        // 取消子view的事件, 本次手势余下的事件都由本布局处理
                        isMoved = true
                        cancelChild(ev)
                    } else {
                        startYpos = ev.y
                    }
                }
                if (isMoved) {
                    // 根据偏移量计算真正应该滑动距离, 不越过初始位置
                    val offset = (distance * DAMPING_COEFFICIENT).toInt()
                        .let { if (isPullUp) it.coerceAtMost(0) else it.coerceAtLeast(0) }
                    // Example: distance -45 gives offset -22 after truncation; if the finger later
                    // moves back below its start, the offset is clamped to 0 instead of pulling
                    // the other way.
                    childView.layout(original.left, original.top + offset, original.right, original.bottom + offset)
                    // Fires once per gesture, when the list has moved at least touchSlop pixels
                    // upward; pulling down never fires it.
                    if (isPullUp && !isCalled && abs(offset) >= touchSlop) {
                        isCalled = true
                        mScrollListener?.onScroll()
                    }
                    // Consumed, so the child sees no move events while this layout is being
                    // dragged.
                    return true
                }
            }
            // Gestures this layout never took over fall through to normal dispatch.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isMoved) {
                recoverLayout()
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 取消子view的事件 (用事件的副本, 不改动原事件)
     */
    private fun cancelChild(ev: MotionEvent) {
        val cancel = MotionEvent.obtain(ev)
        cancel.action = MotionEvent.ACTION_CANCEL
        // Sent through super, so it reaches the children without re-entering the pull logic here.
        super.dispatchTouchEvent(cancel)
        cancel.recycle()
    }

    /**
     * 恢复view的正常位置 (动画回弹)
     */
    private fun recoverLayout() {
        // The animation starts at the current offset while the layout is reset at once, so the
        // view is already in place as it slides back; an offset of 30 px animates from 30 to 0
        // over 500 ms.
        val anim = TranslateAnimation(0f, 0f, (childView.top - original.top).toFloat(), 0f)
        anim.duration = ANIM_TIME.toLong()
        childView.startAnimation(anim)
        childView.layout(original.left, original.top, original.right, original.bottom)
        isMoved = false
    }

    companion object {
        /**
         * 阻尼系数: 手指移动 120 px, 列表移动 60 px
         */
        private const val DAMPING_COEFFICIENT = 0.5f
        /**
         * 回弹动画的移动时间
         */
        private const val ANIM_TIME = 500 // 毫秒(ms)
    }
}
