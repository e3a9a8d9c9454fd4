/*
 * Resolves color and drawable resource ids, defaulting to the application context's resources and
 * a null theme so callers need no Context.
 */
package com.tallaria.huiben.utils.kt

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.tallaria.huiben.HuiBenApplication

fun Int.getColor(
    resources: Resources =HuiBenApplication.appContext.resources,
    theme: Resources.Theme? = null,
): Int = ResourcesCompat.getColor(resources, this, theme)

fun Int.getDrawable(
    resources: Resources =HuiBenApplication.appContext.resources,
    theme: Resources.Theme? = null,
) = ResourcesCompat.getDrawable(resources, this, theme)

/**
 * Each access performs a fresh lookup. An unknown id makes ResourcesCompat throw
 * Resources.NotFoundException.
 */
val Int.drawable: Drawable?
    get() = getDrawable()

val Int.color: Int
    get() = getColor()

@JvmName("drawableOf")
fun getDrawable(id: Int) = id.getDrawable()
