/*
 * Lets a horizontal RecyclerView, the first child, be pulled past its first or last item, and
 * springs it back on release. onLayout stores the child's resting bounds. dispatchTouchEvent
 * measures horizontal finger travel and, while canPullDown or canPullUp reports the list is at
 * that end, cancels the children's gesture and lays the child out offset by half that travel. A
 * ScrollListener is told the pull direction on each such move. On up or cancel, recoverLayout puts
 * the child back at the stored bounds and plays a 500 ms slide from the offset to rest.
 */
package com.tallaria.huiben.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向滚动
 */
class OverScrollLayoutHorizontal :LinearLayout{

    // 在右拉或左拉时，会有一个不跟随手指滑动, 并且在松开手指后会执行回弹的动画
    // 该布局就是用来实现这个界面
    // ------------------------- 逻辑说明 -------------------------------
    // 重写dispatchTouchEvent方法，该方法可以分发手势
    // 具体分发可以看注释

    // 子View的初始位置
    private val original = Rect()

    // RecyclerView 本身
    private lateinit var childView: RecyclerView

    // 手指按下时候的xpos
    private var startXpos: Float = 0f

    // 整个布局是否移动过
    private var isMoved: Boolean = false

    /**
     * 在滑动结束后是否执行了super.dispatchTouchEvent(ev)；
     * 如果结束后没有调用super.dispatchTouchEvent(ev),说明已经消费，不需要子View再处理
     */
    private var isSuccess: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Throws ClassCastException if the first child is not a RecyclerView. Because childView is
        // lateinit and set only here, the view must be inflated before its first layout.
        childView = getChildAt(0) as RecyclerView
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Refreshed on each layout pass; every offset and the edge test in dispatchTouchEvent are
        // measured against these stored bounds.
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
     * 对外提供滚动监听接口
     */
    interface ScrollListener {
        /**
         * Type 0 is sent when the finger moves right while the first item is fully shown, and 1
         * when it moves left while the last item is fully shown. It is sent once per move event
         * during a pull.
         */
        fun onScroll(type: Int) // type为0表示左拉, 1表示右拉
    }

    /**
     * 只有在xpos大于此View左边坐标，小于此View右边坐标时，才会生效
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var xpos = ev.x
        var value = true

        // Touches at or beyond the child's resting left or right edge are consumed here. A displaced
        // child snaps back first, and a gesture that left the bounds is cancelled for the children.
        if (xpos >= original.right || xpos <= original.left) {
            // 如果超出范围, 则将view恢复正常
            if (isMoved) {
                recoverLayout()
            }
            if (ev.action != MotionEvent.ACTION_DOWN) cancelChild(ev)
            return true
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录手指按下时候的xpos
                startXpos = ev.x
                // startXpos was just set to ev.x, so distance is always 0 here and a down event
                // always takes the else branch to the children.
                var distance = (ev.x - startXpos).toInt()
                // 是否应该移动布局
                val pullDown = distance > 0 && canPullDown()
                // && binds tighter than ||, so a leftward distance needs canPullUp, while a
                // rightward one was already checked with canPullDown.
                val shouldMove = pullDown || distance < 0 && canPullUp()
                if (shouldMove) {
                    // 取消子view的焦点, 以免用户继续触发子view的事件
                    cancelChild(ev)
                    // 根据偏移量计算真正应该滑动距离
                    distance = (distance * DAMPING_COEFFICIENT).toInt()
                    // 移动整个布局
                    childView.layout(original.left + distance,
                        original.top,
                        original.right + distance,
                        original.bottom)
                    // 调用接口
                    if (null != mScrollListener) {
                        mScrollListener!!.onScroll(if (pullDown) 0 else 1)
                    }
                    // 记录标志位
                    isMoved = true
                    isSuccess = false
                }else{
                    startXpos = ev.x
                    isMoved = false
                    isSuccess = true
                    value = super.dispatchTouchEvent(ev)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // 移动的偏移量
                var distance = (ev.x - startXpos).toInt()
                // 是否应该移动布局
                val pullDown = distance > 0 && canPullDown()
                val shouldMove = pullDown || distance < 0 && canPullUp()
                if (shouldMove) {
                    // 取消子view的焦点, 以免用户继续触发子view的事件
                    cancelChild(ev)
                    // 根据偏移量计算真正应该滑动距离
                    distance = (distance * DAMPING_COEFFICIENT).toInt()
                    // 移动整个布局
                    childView.layout(original.left + distance,
                        original.top,
                        original.right + distance,
                        original.bottom)
                    // 调用接口
                    if (null != mScrollListener) {
                        mScrollListener!!.onScroll(if (pullDown) 0 else 1)
                    }
                    // 记录标志位
                    isMoved = true
                    isSuccess = false
                }else{
                    // Re-anchoring while not pulling means a pull is measured from where the list
                    // reached its end, not from where the finger went down. Example: reaching the
                    // end at x=40 and then moving to x=100 pulls by 30, not by half the whole
                    // travel.
                    startXpos = ev.x
                    isMoved = false
                    isSuccess = true
                    value = super.dispatchTouchEvent(ev)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 抬起手指则需要恢复子view的位置
                if (isMoved) {
                    recoverLayout()
                }

                // After a pull isSuccess stays false, so the children, already cancelled, never
                // get this up or cancel event.
                if (isSuccess) {
                    value = super.dispatchTouchEvent(ev)
                }
            }
        }

        return value
    }

    /**
     * 取消子view的焦点
     */
    private fun cancelChild(ev: MotionEvent) {
        // The caller's event object keeps ACTION_CANCEL after this call.
        ev.action = MotionEvent.ACTION_CANCEL
        super.dispatchTouchEvent(ev)
    }

    /**
     * 恢复view的正常位置
     */
    private fun recoverLayout() {
       // Only move.left is read below.
       val move =Rect(childView.left,childView.top,childView.right,childView.right)

        // 使用动画效果
        val anim = TranslateAnimation(
            (move.left - original.left).toFloat(), 0f,
            0f, 0f
        )
        anim.duration = ANIM_TIME.toLong()
        childView.startAnimation(anim)

        // 恢复layout到最初状态
        childView.layout(original.left,
            original.top,
            original.right,
            original.bottom)

        isMoved = false
    }

    /**
     * 子类在水平方向上滑动的时候，其第一个item是否完全显示
     */
    private fun canPullDown(): Boolean {
        val position =
            (childView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        // A missing first child counts as left 0 and so passes; otherwise the first child must not
        // be scrolled past the RecyclerView's left edge.
        return (position == 0 || childView.adapter?.itemCount == 0) && (childView.getChildAt(0)?.left
            ?: 0) >= 0
    }

    /**
     * 子类在水平方向上滑动的时候，其最后一个item是否完全显示
     */
    private fun canPullUp(): Boolean {
        val count = childView.adapter?.itemCount ?: return false
        val lastPosition = count - 1 // 最后一个位置
        val lastVisible =
            (childView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Without an adapter pulling is refused. With an empty one, index becomes -1, getChildAt
        // returns null and pulling is refused too.
        if (lastVisible < lastPosition) {
            return false
        }
        // Converts the adapter position of the last visible item into a child index. Example:
        // items 7 to 9 visible gives index 2, capped at the last child index.
        val index = (childView.layoutManager as LinearLayoutManager).let {
            lastVisible - it.findFirstVisibleItemPosition()
        }.coerceAtMost(childView.childCount - 1) // 最后一个可见子View的索引
        val last = childView.getChildAt(index)
        last ?: return false
        // Child coordinates are relative to the RecyclerView, so the last child's right edge must
        // lie within the RecyclerView's width.
        return (last.right) <= childView.right - childView.left
    }

    companion object {
        /**
         * Halves finger travel, so the child moves half as far as the finger.
         */
        private const val DAMPING_COEFFICIENT = 0.5f
        /**
         * 回弹动画的移动时间
         */
        private const val ANIM_TIME = 500 // 毫秒(ms)
    }
}
