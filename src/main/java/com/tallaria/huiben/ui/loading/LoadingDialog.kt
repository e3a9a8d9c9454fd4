/*
 * Shows a full-screen, transparent dialog with a spinning image and a message. The caller sets the
 * text with setMsg before showing. onCreate builds the window, binding and animation once. Each
 * onStart restarts the spin and copies the stored message into the view, so onCreate must have run
 * before onStart.
 */
package com.tallaria.huiben.ui.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Animation.RELATIVE_TO_SELF
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.tallaria.huiben.databinding.LayoutDialogLoadingBinding

/**
 *  加载中弹框
 */
class LoadingDialog(context: Context) : Dialog(context) {

    private lateinit var binding: LayoutDialogLoadingBinding
    private lateinit var animationSet: AnimationSet
    private var msg: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Matching the parent both ways on a transparent background lets the layout cover the
        // whole screen, and the flags below hide the status and navigation bars.
        window?.run {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            decorView.apply {
                systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
        binding = LayoutDialogLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back button cancels the dialog; taps outside it do not.
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        animationSet = loadIng()
    }

    /**
     * Only stores the text and returns the dialog for chaining; the text reaches the view at the
     * next onStart, so a call while the dialog is already showing changes nothing on screen.
     */
    fun setMsg(msg: String): Dialog {

        this.msg = msg
        return this

    }

    override fun onStart() {
        super.onStart()
        // The same AnimationSet from onCreate is restarted here, so the image starts spinning
        // again each time the dialog becomes visible.
        binding.image.startAnimation(animationSet)
        binding.msg.text = msg
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     *  加载样式
     */
    private fun loadIng(): AnimationSet {

        val animationSet = AnimationSet(true)

        animationSet.interpolator = LinearInterpolator()

        // The set shares its linear interpolator, so the spin runs at a constant speed; it pivots
        // on the image centre, turns 0 to 359 degrees every 1000 ms and repeats without end.
        val rotateAnimation =
            RotateAnimation(0f, 359f, RELATIVE_TO_SELF, 0.5f, RELATIVE_TO_SELF, 0.5f)

        rotateAnimation.repeatCount = Animation.INFINITE

        rotateAnimation.startOffset = 0

        rotateAnimation.duration = 1000

        animationSet.addAnimation(rotateAnimation)

        return animationSet

    }

}
