/*
 * Keeps a single checked RadioButton among every RadioButton found anywhere in its inflated
 * subtree. Once inflation is done, bind walks the tree and hooks each button's own check listener.
 * A button becoming checked goes through setChecked, which records the new id, unchecks the
 * previous button by id and notifies the group listener. Only buttons present when inflation
 * finishes are hooked.
 */
package com.tallaria.huiben.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

/**
 * 单选组: RadioButton 可以在子View树的任意层级; 同一时间只有一个被选中
 */
class RadioGroupX : LinearLayout {

    // 当前选中的 RadioButton id, 没有选中时为 View.NO_ID
    private var checkedId = View.NO_ID
    private var mOnCheckedChangeListener: ((RadioGroupX, Int) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This runs after inflation, because only then does the child tree that bind walks exist.
        bind(this)
    }

    /**
     * 给子View树中的每个 RadioButton 设置监听; 被选中时取消上一个并回调
     */
    private fun bind(view: View) {
        if (view is RadioButton) {
            // checkedId and findViewById both track buttons by id, so every hooked button needs
            // one.
            if (view.id == View.NO_ID) view.id = View.generateViewId()
            // A button checked in XML becomes the selection. If two are checked, the later one in
            // tree order wins and unchecks the earlier.
            if (view.isChecked) setChecked(view.id)
            view.setOnCheckedChangeListener { button, isChecked ->
                if (isChecked) setChecked(button.id) else if (button.id == checkedId) checkedId = View.NO_ID
            }
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) bind(view.getChildAt(i))
        }
    }

    private fun setChecked(id: Int) {
        // Returning on the same id stops a repeat notification for a button that is already
        // current.
        if (id == checkedId) return
        val last = checkedId
        // checkedId changes before the old button is unchecked. That button's listener then sees
        // an id that no longer matches and leaves checkedId alone.
        checkedId = id
        findViewById<RadioButton>(last)?.isChecked = false
        // This fires only when a different button becomes checked. Unchecking alone never
        // notifies.
        mOnCheckedChangeListener?.invoke(this, id)
    }

    /**
     * 选中 id 对应的 RadioButton
     */
    fun check(id: Int) {
        // The call goes through the button's checked state, so its hooked listener does the rest.
        // An unknown id does nothing.
        findViewById<RadioButton>(id)?.isChecked = true
    }

    fun setOnCheckedChangeListener(listener: (group: RadioGroupX, checkedId: Int) -> Unit) {
        mOnCheckedChangeListener = listener
    }
}
