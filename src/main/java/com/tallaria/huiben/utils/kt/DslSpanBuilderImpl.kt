/*
 * Records the styling requested for one segment as span objects, which
 * DslSpannableStringBuilderImpl reads after the configuration block has run.
 */
package com.tallaria.huiben.utils.kt

import android.graphics.Color
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

class DslSpanBuilderImpl : DslSpanBuilder {

    var foregroundColorSpan: ForegroundColorSpan? = null

    var onClickSpan: ClickableSpan? = null
    /**
     * Defaults to true, so underlining stays unless onClick runs. The interface default for
     * onClick's parameter is false, so a call through the interface without it turns underlining
     * off.
     */
    var useUnderLine: Boolean = true

    override fun setColor(color: String) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // an unknown string.
        foregroundColorSpan = ForegroundColorSpan(Color.parseColor(color))
    }

    override fun onClick(
        useUnderLine: Boolean,
        onClick: (View) -> Unit,
    ) {
        onClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick.invoke(widget);
            }
        }
        this.useUnderLine = useUnderLine
    }
}
