/*
 * Adds selection to FlowLayout. Setting the adapter rebuilds the children, one per item, each with
 * a click handler calling toggle. toggle decides whether to select, deselect, replace or ignore.
 * setChecked then updates the view's selected state, the ordered set and the adapter callbacks.
 * Finally, the listener receives a copy of the set.
 */
package com.tallaria.huiben.view.TagFlowLayout

import android.content.Context
import android.util.AttributeSet
import com.tallaria.huiben.R

/**
 * 可选择的标签流式布局: 点击标签切换其选中状态, 最多选 maxSelectCount 个 (-1 不限);
 * 每次变化都把当前全部选中位置交给 OnSelectListener
 */
class TagFlowLayout : FlowLayout {

    /**
     * Read from max_select. A negative value means no limit; 0 lets nothing be selected.
     */
    private var maxSelectCount = -1

    // 为 true 时, 选满后再点新标签会替换最早选中的标签; 否则 (单选除外) 忽略这次点击
    private var replaceOldest = false

    // 按选中先后排列
    private val selected = LinkedHashSet<Int>()
    private var mOnSelectListener: OnSelectListener? = null

    var adapter: TagAdapter<*>? = null
        set(value) {
            field = value
            // Old selections are dropped before rebuilding, so no position refers to a previous
            // adapter's child. The select listener is not told.
            selected.clear()
            removeAllViews()
            value ?: return
            for (i in 0 until value.count) {
                addView(value.getView(this, i).apply {
                    // setChecked finds views with getChildAt(position), so child order must match
                    // adapter positions.
                    setOnClickListener { toggle(i) }
                })
            }
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout, defStyleAttr, 0).apply {
            maxSelectCount = getInt(R.styleable.TagFlowLayout_max_select, -1)
            recycle()
        }
    }

    fun setMaxSelectCount(count: Int) {
        maxSelectCount = count
    }

    fun setReplaceOldest(replace: Boolean) {
        replaceOldest = replace
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        mOnSelectListener = listener
    }

    private fun toggle(position: Int) {
        if (position in selected) {
            setChecked(position, false)
        } else {
            if (maxSelectCount >= 0 && selected.size >= maxSelectCount) {
                // When full, the oldest tag is replaced if replaceOldest is set or the limit is 1.
                // Otherwise the click is ignored. Example: limit 2, selected {3, 5}, replaceOldest
                // on: clicking 7 leaves {5, 7}.
                if (selected.isEmpty() || !replaceOldest && maxSelectCount != 1) return
                setChecked(selected.first(), false)
            }
            setChecked(position, true)
        }
        // Runs after every handled click, deselection included, but not after an ignored one.
        // toSet hands over a copy.
        mOnSelectListener?.onSelected(selected.toSet())
    }

    private fun setChecked(position: Int, checked: Boolean) {
        val view = getChildAt(position)
        // Setting the selected state lets state-list drawables on the tag react.
        view.isSelected = checked
        if (checked) {
            selected.add(position)
            adapter?.onSelected(position, view)
        } else {
            selected.remove(position)
            adapter?.unSelected(position, view)
        }
    }

    fun interface OnSelectListener {
        fun onSelected(selectPosSet: Set<Int>)
    }
}
