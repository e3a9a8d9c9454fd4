/*
 * Defines the receiver used to style one text segment with a color and click handling.
 */
package com.tallaria.huiben.utils.kt

import android.view.View

interface DslSpanBuilder {
    fun setColor(color: String)

    fun onClick(
        useUnderLine: Boolean = false,
        onClick: (View) -> Unit,
    )
}
