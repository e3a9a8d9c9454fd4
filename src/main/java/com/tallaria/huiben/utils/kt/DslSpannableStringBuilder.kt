/*
 * Declares the contract for appending text segments, each optionally styled by a block.
 */
package com.tallaria.huiben.utils.kt

interface DslSpannableStringBuilder {
    // 添加文字span
    fun addText(
        text: String,
        method: (DslSpanBuilder.() -> Unit)? = null,
    )
}
