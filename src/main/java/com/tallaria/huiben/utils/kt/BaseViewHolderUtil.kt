/*
 * Gives BaseViewHolder a lazily created ViewBinding that is stored on the holder's item view.
 */
package com.tallaria.huiben.utils.kt

import android.view.View
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder

// 将 ViewBinding 缓存在 itemView 的 tag 中，避免重复绑定
inline fun <reified VB : ViewBinding> BaseViewHolder.getBinding(bind: (View) -> VB): VB {
    // Int.MIN_VALUE is the tag key. If a binding of another type was cached first, the checked
    // cast on return throws ClassCastException.
    var binding = itemView.getTag(Int.MIN_VALUE) as? ViewBinding
    if (binding == null) {
        binding = bind(itemView)
        itemView.setTag(Int.MIN_VALUE, binding)
    }
    return binding as VB
}

@JvmName("bindingOf")
inline fun <reified VB : ViewBinding> getBinding(holder: BaseViewHolder, bind: (View) -> VB): VB = holder.getBinding(bind)
