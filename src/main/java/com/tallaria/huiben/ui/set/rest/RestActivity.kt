/*
 * Shows a rest screen that closes itself after a five-minute countdown, or earlier once the user
 * solves a one-digit multiplication on KeyBoardView. On entry it stops playback through
 * MediaPlayer. When PlayerService.status is 18 it only sets EventPool.isStoryPlay instead, and
 * viewModel.isStoryPlay remembers which branch ran so onDestroy can undo the same one. Key presses
 * feed RestViewModel, whose inputResult LiveData is mirrored into resultInput. Both ways out
 * re-arm HuiBenApplication.setDownTimer with the saved "time_set" value before finishing.
 */
package com.tallaria.huiben.ui.set.rest

import android.os.CountDownTimer
import android.view.View
import androidx.activity.viewModels
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.R
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.databinding.ActivityRestBinding
import com.tallaria.huiben.logic.EventPool
import com.tallaria.huiben.service.MediaPlayer
import com.tallaria.huiben.service.PlayerService
import com.tallaria.huiben.utils.kt.setAutoSize
import com.tallaria.huiben.utils.kt.showToast
import com.tallaria.huiben.utils.setTimer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class RestActivity: BaseActivity<ActivityRestBinding>() {
    private val viewModel by viewModels<RestViewModel>()


    override fun initData() {
    }

    override fun create() {
        viewModel.inputResult.observe(this){
            binding.keyboard.resultInput.text = it
            // Answers are at most 81, which has two digits, so an entry that reaches four
            // characters can never match. It counts as wrong: the entry is cleared and a new
            // question is asked.
            if (it.length >= 4) {
                viewModel.clear()
                binding.keyboard.resultInput.text = ""
                binding.keyboard.validationProblem.text = viewModel.getQuestion()
                showToast(R.string.answerWrong)
            }
        }
        // A fresh question also resets viewModel.answer, which OK compares against, and the
        // entry starts empty.
        binding.closeRest.setOnClickListener {
            binding.keyboard.root.visibility = View.VISIBLE
            viewModel.clear()
            binding.keyboard.resultInput.text = ""
            binding.keyboard.validationProblem.text = viewModel.getQuestion()
        }
        binding.keyboard.closeRest.setOnClickListener {
            // Hiding the panel leaves the entry and question as they are. Reopening it replaces
            // both.
            binding.keyboard.root.visibility = View.GONE
        }
    }

    override fun initView() {
        // Five minutes, passed on to the timer as 300.
        setTimer(5)
        // isStoryPlay records this branch for onDestroy. The two MediaPlayer branches differ only
        // in whether EventPool.isRest is raised.
        if (PlayerService.status == 18){
            viewModel.isStoryPlay = true
            EventPool.isStoryPlay.value = true
        }else{
            if (MediaPlayer.huibenPlayer){
                EventPool.isRest.value = true
                MediaPlayer.setDefault(false)
                MediaPlayer.mediaStop()
                MediaPlayer.isPlayer()
            }else {
                MediaPlayer.setDefault(false)
                MediaPlayer.mediaStop()
                MediaPlayer.isPlayer()
            }
        }
        binding.keyboard.run {
            setAutoSize(arrayOf(binding.restHint, binding.timeShow, msgText, validationProblem, resultInput))
            // Delete and OK arrive as "10" and "11". Every other string is a digit and is appended
            // to the entry.
            keyboard.setOnKeyPressListener {
                when(it){
                    "${KeyBoardView.KEY_DELETE}" -> viewModel.delete()
                    "${KeyBoardView.KEY_OK}" -> {
                        // Compares text with text, so the answer "56" matches only an entry of
                        // exactly "56".
                        if (viewModel.answer == viewModel.inputResult.value){
                            HuiBenApplication.setDownTimer(viewModel.getSaveIntConstans("time_set"), RestActivity::class.java)
                            showToast(R.string.answerRight)
                            finish()
                        }else{
                            viewModel.clear()
                            resultInput.text = ""
                            validationProblem.text = viewModel.getQuestion()
                            showToast(R.string.answerWrong)
                        }
                    }
                    else -> viewModel.input(it)
                }
            }
        }
    }
    private var countDownTimer: CountDownTimer? = null
    private fun setTimer(timeMin: Int){
        // Cancelling first keeps a repeated call from leaving two timers running.
        countDownTimer?.cancel()
        // Because of the trailing lambda, this call resolves to the imported setTimer utility, not
        // to this one-argument method. State 0 ends the rest and state 1 is a tick whose value l
        // is shown.
        countDownTimer = setTimer(timeMin * 60){ state, l ->
            when(state){
                0 -> {
                    HuiBenApplication.setDownTimer(viewModel.getSaveIntConstans("time_set"), RestActivity::class.java)
                    this.finish()
                }
                // Date(l) reads l as milliseconds, so 90000 shows 01:30.
                1 -> {
                    // Formatted in UTC, so a zone offset of part of an hour does not shift it.
                    binding.timeShow.text = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(l))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes initView's branch: it clears isStoryPlay, or clears isRest and restores the
        // default player with setDefault(true).
        if (viewModel.isStoryPlay){
            viewModel.isStoryPlay = false
            EventPool.isStoryPlay.value = false
        }else{
            if (MediaPlayer.huibenPlayer){
                EventPool.isRest.value = false
                MediaPlayer.setDefault(true)
                MediaPlayer.mediaStop()
            }else {
                MediaPlayer.setDefault(true)
                MediaPlayer.mediaStop()
                MediaPlayer.isPlayer()
            }
        }

        // Cancelling here stops a pending finish or setDownTimer from firing after the activity is
        // destroyed.
        countDownTimer?.cancel()
    }
}
