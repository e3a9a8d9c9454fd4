/*
 * Shows a Snackbar from either plain strings or string resources. Each overload replaces the
 * background with the drawable from getGradient, optionally recolors the action text, and adds an
 * action only when both a label and a callback are given.
 */
package com.tallaria.huiben.utils.kt

import android.view.View
import androidx.annotation.StringRes
import com.tallaria.huiben.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

fun View.showSnackbar(
    text: String,
    actionText: String? = null,
    color: Int = 0,
    @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_SHORT,
    block: (() -> Unit)? = null,
) {
    // Snackbar.make searches up from this view for a suitable parent and throws
    // IllegalArgumentException if none is found, so the view must be attached to a hierarchy.
    val snackbar = Snackbar.make(this, text, duration)
    snackbar.view.background =
        getGradient(0, R.color.lucencyBlack50, strokeWidth = 8)

    // color is a color resource id, not an ARGB value. A value of 0 keeps the default color, and
    // any other value is resolved through the application's resources.
    if (color != 0) {
        snackbar.setActionTextColor(color.getColor())
    }
    // An action label without a callback, or a callback without a label, shows no action.
    if (actionText != null && block != null) {
        snackbar.setAction(actionText) {
            block()
        }
    }
    snackbar.show()
}

fun View.showSnackbar(
    @StringRes resId: Int,
    @StringRes actionResId: Int? = null,
    color: Int = 0,
    @BaseTransientBottomBar.Duration duration: Int = Snackbar.LENGTH_SHORT,
    block: (() -> Unit)? = null,
) {
    val snackbar = Snackbar.make(this, resId, duration)
    snackbar.view.background =
        getGradient(0, R.color.lucencyBlack50, strokeWidth = 8)
    // The same rule applies here: 0 keeps the default, and any other value is looked up as a color
    // resource.
    if (color != 0) {
        snackbar.setActionTextColor(color.getColor())
    }
    if (actionResId != null && block != null) {
        snackbar.setAction(actionResId) {
            block()
        }
    }
    snackbar.show()
}
