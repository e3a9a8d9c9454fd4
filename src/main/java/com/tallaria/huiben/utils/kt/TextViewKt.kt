/*
 * Extensions that build DSL-styled text on a TextView, animate a number into a progress label, and
 * turn on uniform auto-sizing for one or many views. The array forms spread into the vararg
 * version, which reads the autoSize getter for each view.
 */
package com.tallaria.huiben.utils.kt

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.text.method.LinkMovementMethod
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.widget.TextViewCompat

/**
 * 对textView设置拓展方法
 */
fun TextView.buildSpannableString(
    useClickBackground: Boolean = true,
    init: DslSpannableStringBuilder.() -> Unit
) {
    val builder: DslSpannableStringBuilderImpl =
        DslSpannableStringBuilderImpl().apply(init)
    // LinkMovementMethod lets clickable spans receive taps. The transparent highlight keeps a
    // tapped span from showing a colored background.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.highlightColor = Color.parseColor("#00000000")
    this.text = builder.build()
}

/**
 * 跳动的数字动画
 * @param start 开始值
 * @param number 结束值
 * @param duration 执行时间
 * 记得关掉动画
 */
fun TextView.startNumberDanceAnimation(
    start: Number,
    number: Number,
    duration: Long
) {
    val ofFloat: ValueAnimator =
        ValueAnimator.ofFloat(start.toFloat(), number.toFloat()).setDuration(duration)
    // The number of decimals follows the end value's type. For example, a frame value of 42.7
    // shows as 42.7 when the end value is 100f, and as 43 when it is the Int 100.
    val numberType = if (number is Float) "1" else "0"
    val format = "%1\$01.${numberType}f"
    ofFloat.interpolator = AccelerateInterpolator()
    // Each frame replaces the whole text with the fixed prefix, the formatted value and a percent
    // sign. The animator is not returned to the caller.
    ofFloat.addUpdateListener {
        val animatedValue = String.format(format, it.animatedValue)
        text = "正在下载$animatedValue" + "%"
    }
    ofFloat.start()
}

/**
 * 设置TextView适配大小
 */
val TextView.autoSize: Unit
    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    get() {
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            this,
            TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
        )
    }


/**
 * 设置多个TextView适配大小
 */
fun setAutoSize(vararg views: TextView) {
    for (view in views) {
        view.autoSize
    }
}

@JvmName("numberDanceOf")
fun startNumberDanceAnimation(tv: TextView, start: Number, number: Number, duration: Long) =
    tv.startNumberDanceAnimation(start, number, duration)

@JvmName("autoSizeOf")
fun TextView.getAutoSize() = autoSize

@JvmName("setAutoSizeArray")
fun setAutoSize(views: Array<TextView>) = setAutoSize(*views)

@JvmName("setAutoSizeOn")
fun Array<TextView>.setAutoSize() = setAutoSize(*this)
