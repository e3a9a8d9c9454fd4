/*
 * Builds GradientDrawable backgrounds, either with one shape and a single radius or with four
 * separate corner radii, and tints a view from a bitmap's light vibrant color. Color arguments are
 * resource ids: each is read as a string resource and parsed by Color.parseColor, and zero leaves
 * that color unset.
 */
package com.tallaria.huiben.utils.kt

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import com.tallaria.huiben.R

/**
 * 获取渐变色的背景
 */
fun getGradient(
    shapeType: Int,
    color: Int = 0,
    strokeWidth: Int = 0,
    strokeColor: Int = 0,
    radius: Float = 0f,
    track: Boolean = false
): GradientDrawable {
    val gd = GradientDrawable()
    // shapeType 0 gives a rectangle and 1 gives an oval. Any other value stores -1 as the shape.
    when (shapeType) {
        0 -> gd.shape = GradientDrawable.RECTANGLE
        1 -> gd.shape = GradientDrawable.OVAL
        else -> gd.shape = -1
    }
    //设置边线
    if ((strokeWidth != 0) && (strokeColor != 0)) {
        gd.setStroke(
            strokeWidth,
            Color.parseColor(strokeColor.resources)
        )
    }
    //设置颜色
    if (color != 0) {
        gd.setColor(Color.parseColor(color.resources))
    }
    // Track mode ignores radius and fixes a 960 corner radius with a 1920 by 960 intrinsic size.
    // Otherwise a radius of 0f leaves the corners square.
    if (track) {
        gd.cornerRadius = 960.toFloat()
        gd.setSize(1920, 960)
    } else {
        if (radius != 0f) {
            gd.cornerRadius = radius
        }
    }
    return gd
}

/**
 * 获取渐变色的背景
 */
fun getGradient(
    color: Int = 0,
    strokeWidth: Int = 0,
    strokeColor: Int = 0,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f
): GradientDrawable {
    val gd = GradientDrawable()
    gd.shape = GradientDrawable.RECTANGLE
    //设置边线
    if ((strokeWidth != 0) && (strokeColor != 0)) {
        gd.setStroke(
            strokeWidth,
            Color.parseColor(strokeColor.resources)
        )
    }
    //设置颜色
    if (color != 0) {
        gd.setColor(Color.parseColor(color.resources))
    }
    // Each corner gets the same x and y radius, so the corners are circular arcs. With all
    // defaults, the corners stay square.
    gd.setCornerRadii(
        floatArrayOf(
            topLeftRadius, topLeftRadius, // 四个角中左上角的圆角半径
            topRightRadius, topRightRadius, // 右上角
            bottomRightRadius, bottomRightRadius, // 右下角
            bottomLeftRadius, bottomLeftRadius //左下角
        )
    )
    return gd
}

/**
 * 获取图片主色调异步
 */
fun View.createPaletteAsync(bitmap: Bitmap,view: TextView) {
    // Palette calls this listener later, so the text color and the receiver's background change
    // after this function has returned.
    Palette.from(bitmap).generate { palette ->
        val defaultColor = ContextCompat.getColor(context, R.color.textColor)
        val vibrantColor = palette?.getLightVibrantColor(defaultColor) ?: defaultColor
        // Luminance runs from 0 to 1. A color below 0.5 counts as dark and gets white text, and
        // lighter colors get loginLucency50. A null palette falls back to textColor.
        if (ColorUtils.calculateLuminance(vibrantColor)<0.5){
            view.setTextColor(resources.getColor(R.color.white))
        }else{
            view.setTextColor(resources.getColor(R.color.loginLucency50))
        }
        background = ColorDrawable(vibrantColor)
    }
}
