/*
 * Appends text segments to one SpannableStringBuilder and attaches each segment's click, underline
 * and color spans over exactly that segment's range. lastIndex tracks the end of the text so far.
 * isClickable becomes true once any segment gets a click span.
 */
package com.tallaria.huiben.utils.kt

import android.text.SpannableStringBuilder
import android.text.Spanned

class DslSpannableStringBuilderImpl : DslSpannableStringBuilder {
    private val builder = SpannableStringBuilder()
    var lastIndex = 0
    var isClickable = false

    // 添加文字span
    override fun addText(
        text: String,
        method: (DslSpanBuilder.() -> Unit)?,
    ) {
        // For example, after "Hi" lastIndex is 2. Adding "there" gives start 2 and lastIndex 7, so
        // its spans cover [2, 7).
        val start = lastIndex
        builder.append(text)
        lastIndex += text.length
        val spanBuilder = DslSpanBuilderImpl()
        method?.invoke(spanBuilder)
        val span = spanBuilder.onClickSpan
        if (span != null) {
            builder.setSpan(span, start, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            isClickable = true
        }
        // NoUnderlineSpan also paints the range in the link color, in addition to removing the
        // underline.
        if (!spanBuilder.useUnderLine) {
            builder.setSpan(NoUnderlineSpan(),start,lastIndex,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val foregroundColorSpan = spanBuilder.foregroundColorSpan
        if (foregroundColorSpan != null) {
            builder.setSpan(foregroundColorSpan, start, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Returns the live builder rather than a copy, so later addText calls also change text that
     * was already returned.
     */
    fun build() = builder
}
