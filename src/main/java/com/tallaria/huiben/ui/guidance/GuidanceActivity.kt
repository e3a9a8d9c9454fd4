/*
 * Runs the first-launch guide: asset audio plays while the user steps through ViewPager2 pages
 * with the buttons, because swiping is disabled. The index LiveData moves the pager and decides
 * which buttons show. The adapter reports each page's choices into selectData. Finishing the last
 * page saves the choices and a flag before opening MainActivity, while skip or back opens it
 * without saving.
 */
package com.tallaria.huiben.ui.guidance

import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.databinding.ActivityGuidanceBinding
import com.tallaria.huiben.ui.main.MainActivity
import com.tallaria.huiben.utils.kt.startAction

class GuidanceActivity : BaseActivity<ActivityGuidanceBinding>() {

    private val viewModel : GuidanceViewModel by viewModels()

    private val mediaPlayer: MediaPlayer = MediaPlayer()

    override fun create() {

        binding.jumpOver.setOnClickListener { goToNext(false) }

        binding.pageUp.setOnClickListener { viewModel.subtractOne() }

        binding.pageDown.setOnClickListener {
            // Index 3 is treated as the last page, where "next" finishes the guide instead of
            // advancing.
            if (viewModel.index.value != 3) {
                viewModel.plusOne()
            } else {
                goToNext(true)
            }
        }

        viewModel.index.observe(this) {
            binding.viewPager.currentItem = it
            // There is no page before the first one, so that button is hidden there.
            binding.pageUp.visibility = if (it == 0) View.INVISIBLE else View.VISIBLE
            // Next shows only when this page already has a non-empty selection, e.g. with two
            // entries and index 2, 2 > 2 fails and the button hides.
            viewModel.selectData.value?.let { s ->
                binding.pageDown.visibility = if (s.size > it && s[it].isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        }

        viewModel.selectData.observe(this) {
            // Re-checks Next when selections change: it shows while nothing is recorded yet or the
            // current page's entry is non-empty.
            binding.pageDown.visibility = if (viewModel.selectData.value.isNullOrEmpty() || viewModel.selectData.value!![viewModel.index.value!!].isNotEmpty())
                View.VISIBLE else View.INVISIBLE
        }

    }

    override fun initView() {
        binding.indicator.setTotalIndex(viewModel.guidanceContent.size)
        binding.viewPager.let {
            // If selectData already has a slot for this page, the position is passed to
            // selectDataAddAll. Otherwise the set goes to selectDataAdd.
            it.adapter = GuidanceAdapter(viewModel.guidanceContent) { guidancePosition, selectPosSet ->
                if (viewModel.selectData.value?.isNotEmpty() == true && viewModel.selectData.value!!.size > guidancePosition) {
                    viewModel.selectDataAddAll(guidancePosition, selectPosSet)
                } else {
                    viewModel.selectDataAdd(selectPosSet)
                }
            }
            it.isUserInputEnabled = false
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Hint text and indicator follow the selected page, so hintText needs an entry for
                // every page.
                binding.chooseHint.text = viewModel.hintText[position]
                binding.indicator.setCurrentIndex(position)
            }
        })
    }

    override fun initData() {
        setHijackBack(true)
        startMediaPlayer("guide.mp3")
    }

    /**
     * Only finishing the last page stores the guidance and sets the is_set_guidance flag. Both
     * paths then open MainActivity and close this screen.
     */
    private fun goToNext(isNotJumpOver: Boolean) {
        if (isNotJumpOver){
            viewModel.setGuidance()
            viewModel.saveBooleanConstans("is_set_guidance", true)
            startAction(context, MainActivity::class.java)
        } else {
            startAction(context, MainActivity::class.java)
        }
        finish()
    }

    /**
     * Back acts like the skip button.
     */
    override fun backKey() {
        super.backKey()
        goToNext(false)
    }

    private fun startMediaPlayer(file: String) {
        val assetFileDescriptor: AssetFileDescriptor = HuiBenApplication.appContext.assets.openFd(file)
        // reset returns the player to the idle state, so a new data source can be set.
        mediaPlayer.reset()
        mediaPlayer.setDataSource(assetFileDescriptor.fileDescriptor, assetFileDescriptor.startOffset, assetFileDescriptor.length)
        // The player keeps its own copy of the descriptor, so the asset's is closed here.
        assetFileDescriptor.close()
        // The synchronous prepare leaves the player ready before onResume calls start.
        mediaPlayer.prepare()
    }


    override fun onResume() {
        super.onResume()
        mediaPlayer.start()
        if (!mediaPlayer.isPlaying) {
            mediaPlayer.start()
        }
    }
    override fun onPause() {
        super.onPause()
        // pause keeps the playback position, so returning to the screen resumes the audio.
        mediaPlayer.pause()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Frees the native player, which cannot be used after this.
        mediaPlayer.release()
    }
}
