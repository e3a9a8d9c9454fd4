/*
 * Builds an endless, constant-speed animator that turns a view one full rotation every 15 seconds.
 * It is returned unstarted, so the caller must start and cancel it.
 */
package com.tallaria.huiben.utils.kt

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

fun View.getAnimator(): ObjectAnimator {
    // The "rotation" property animates View.setRotation from 0 to 360 degrees around the view's
    // pivot.
    val animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f)
    //设置播放时长
    animator.duration = 15 * 1000L
    // 设置插值器
    animator.interpolator = LinearInterpolator()
    //旋转次数：-1：无限 0：不旋转 正整数：旋转次数
    animator.repeatCount = ValueAnimator.INFINITE
    //循环模式
    animator.repeatMode = ValueAnimator.RESTART
    return animator
}

@JvmName("animatorOf")
fun getAnimator(view: View) = view.getAnimator()
