/*
 * Binds one row per story type, with that type's title and cover from storyData and a day or night
 * background chosen by whether the item is "daytime". Each kind gets one rotation animator.
 * Callers set a one-shot flag through setPlayState or cutStory and redraw all rows. The next
 * convert pass uses the flag: it builds the animator if needed and plays, pauses or resumes both
 * animators. selPosition marks the playing row.
 */
package com.tallaria.huiben.ui.listening

import android.animation.ObjectAnimator
import android.util.ArrayMap
import android.view.View

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.AdapterListeningBinding
import com.tallaria.huiben.model.ListeningStory
import com.tallaria.huiben.utils.kt.getAnimator
import com.tallaria.huiben.utils.kt.getBinding
import com.tallaria.huiben.utils.kt.getDrawable

class ListeningAdapter(
    val type: ArrayList<String>,
    private val storyData: ArrayMap<String, ListeningStory.Story>
) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.adapter_listening, type
) {
    private var playState = false
    private var isFirstDaytime = true
    private var isFirstNight = true
    private var animatorDaytime: ObjectAnimator? = null
    private var animatorNight: ObjectAnimator? = null
    init {
        addChildClickViewIds(R.id.play, R.id.previous, R.id.next)
    }

    private var isInit = false
    private var isSelect = false
    private var cutState = false
    override fun convert(holder: BaseViewHolder, item: String) {
        val isDaytime = item == "daytime"
        val binding = holder.getBinding(AdapterListeningBinding::bind)
        // Both flags stay true until initAnimator has built an animator, and by then selPosition
        // is 0 or 1. The row matching type[selPosition] gets the stop icon and the previous/next
        // buttons, and other rows get the play icon with both buttons hidden.
        if (!isFirstDaytime || !isFirstNight) {
            binding.play.background = getDrawable(if (type[selPosition] != item) R.drawable.ic_play_start else R.drawable.ic_play_stop)
            binding.previous.visibility = if (type[selPosition] != item) View.GONE else View.VISIBLE
            binding.next.visibility = if (type[selPosition] == item) View.VISIBLE else View.GONE
        }
        storyData[item]?.apply {
            binding.nameText.text = this.title
            Glide.with(holder.itemView.context).load(this.img_url).into(binding.bookCircle)
        }
        binding.listeningBg.background =
            getDrawable(if (isDaytime) R.drawable.bg_listening else R.drawable.bg_listening_night)
        // Only the first row bound after cutStory handles the switch, because the flag is cleared
        // here. cutState true plays the daytime animator with cut=true and pauses the night one,
        // and false does the reverse.
        if (isSelect) {
            isSelect = false
            initAnimator(isDaytime, binding.bookCircle)
            animatorDaytime?.apply {
                if (cutState) playStory(this, binding, true) else pause()
            }
            animatorNight?.apply {
                if (cutState) pause() else playStory(this, binding, true)
            }
        }
        // Play toggle: the bound row's kind becomes selected, its animator is toggled through
        // playStory, and the other kind's animator is paused.
        if (playState) {
            playState = false
            initAnimator(isDaytime, binding.bookCircle)
            setSelPosition(isDaytime)
            animatorDaytime?.apply {
                if (isDaytime) playStory(this, binding) else pause()
            }
            animatorNight?.apply {
                if (isDaytime) pause() else playStory(this, binding)
            }
        }
    }

    fun setPlayState() {
        playState = true
        notifyDataSetChanged()
    }

    fun cutStory(isDaytime: Boolean) {
        cutState = isDaytime
        isSelect = true
        setSelPosition(isDaytime)
        notifyDataSetChanged()
    }

    /**
     * Each kind's animator is built once, on the first view bound for it, and is then reused
     * across rebinds.
     */
    private fun initAnimator(isDaytime: Boolean, view: View) {
        if (isDaytime) {
            if (isFirstDaytime) {
                isFirstDaytime = false
                animatorDaytime = getAnimator(view)
            }
        } else {
            if (isFirstNight) {
                isFirstNight = false
                animatorNight = getAnimator(view)
            }
        }
    }

    private var selPosition = -1
    /**
     * 0 stands for daytime and 1 for the other kind, and convert indexes type with this value.
     */
    private fun setSelPosition(isDaytime: Boolean) {
        val newPosition = if (isDaytime) 0 else 1
        if (selPosition != newPosition) {
            selPosition = newPosition
        }
    }

    private fun playStory(
        animator: ObjectAnimator,
        binding: AdapterListeningBinding,
        cut: Boolean = false
    ) {
        // A running animator toggles between paused and resumed, unless cut is true, which always
        // resumes it. One not yet running is started. The buttons then follow the paused state:
        // pausing shows ic_play_start and hides previous and next.
        if (animator.isRunning) {
            if (cut) animator.resume() else {
                if (animator.isPaused) animator.resume() else animator.pause()
            }
        } else animator.start()
        binding.play.background =
            getDrawable(if (animator.isPaused) R.drawable.ic_play_start else R.drawable.ic_play_stop)
        binding.previous.visibility = if (animator.isPaused) View.GONE else View.VISIBLE
        binding.next.visibility = if (!animator.isPaused) View.VISIBLE else View.GONE
    }
}
