/*
 * Runs the settings screen, where the user toggles background music and personalized
 * recommendations, picks a rest timer, clears the book cache and sees device storage use. Each
 * choice is saved through SetViewModel, and the same keys are read back in initView to restore the
 * controls. On every resume, onResume pushes the available-memory string into the view model, and
 * the observer registered in create redraws the storage bar. While the clear-cache confirmation
 * overlay is visible, both back and toolbar-home only close it instead of leaving the screen.
 */
package com.tallaria.huiben.ui.set

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.R
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.databinding.ActivitySetBinding
import com.tallaria.huiben.ella.EllaAPI
import com.tallaria.huiben.logic.EventPool
import com.tallaria.huiben.service.MediaPlayer
import com.tallaria.huiben.service.PlayerService
import com.tallaria.huiben.ui.set.rest.RestActivity
import com.tallaria.huiben.utils.kt.fileClear
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.showToast
import com.tallaria.huiben.utils.getAvailableInternalMemorySize
import com.tallaria.huiben.utils.getAvailableInternalMemorySizeProgress
import com.tallaria.huiben.utils.getTotalInternalMemorySize
import com.tallaria.huiben.utils.getUSEDInternalMemorySize
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils

class SetActivity : BaseActivity<ActivitySetBinding>() {

    override fun initData() {

    }

    private val viewModel by viewModels<SetViewModel>()

    override fun create() {
        // The emitted value is ignored; each emission only triggers a fresh read of storage
        // figures in setCache.
        viewModel.getMemorySize().observe(this, Observer {
            setCache()
        })
        with(binding) {
            // Tapping the row flips the switch, which fires the switch listener below, so the
            // music logic lives in one place.
            bgMusic.setOnClickListener {
                swtBgMusic.isChecked = !swtBgMusic.isChecked
            }
            swtBgMusic.setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel.saveBooleanConstans("bg_music", isChecked)
                if (isChecked) {
                    if (isPlayerService()) {
                        // 18: the player service is already playing
                        if (PlayerService.status != 18) {
                            MediaPlayer.isPlayer()
                        }
                    } else {
                        MediaPlayer.isPlayer()
                    }
                } else {
                    MediaPlayer.mediaStop()
                }
            }
            swtIndividuation.setOnCheckedChangeListener { buttonView, isChecked ->
                viewModel.saveBooleanConstans("individuation_recommend", isChecked)
            }
            // Both the row and the icon only reveal the confirmation overlay; files are deleted
            // only in the clear handler.
            clearCache.setOnClickListener {
                clearCacheLayout.visibility = View.VISIBLE
            }
            iconDelete.setOnClickListener {
                clearCacheLayout.visibility = View.VISIBLE
            }
            // Maps the checked radio button to an index from 0 to 4, with every unlisted id
            // falling to 4. For example, picking timeSet45 saves 2 and passes 2 to setDownTimer.
            // initView reverses this mapping, so the two must change together.
            setTime.setOnCheckedChangeListener { group, checkedId ->
                val loc: Int = when (checkedId) {
                    timeSet15.id -> {
                        0
                    }
                    timeSet30.id -> {
                        1
                    }
                    timeSet45.id -> {
                        2
                    }
                    timeSet60.id -> {
                        3
                    }
                    else -> {
                        4
                    }
                }
                viewModel.saveIntConstans("time_set", loc)
                HuiBenApplication.setDownTimer(loc, RestActivity::class.java)
            }
            cancel.setOnClickListener {
                clearCacheLayout.visibility = View.GONE
            }
            clear.setOnClickListener {
                // Records of type 1 are deleted, dataLoading is raised and the storage bar is
                // redrawn only when fileClear returns true; the overlay closes either way.
                if (EllaAPI.getBookRootFile().fileClear()) {
                    viewModel.deleteRecordByType(1)
                    EventPool.dataLoading.value = true
                    setCache()
                    showToast(getResources(R.string.clearCacheSucceed))
                }
                clearCacheLayout.visibility = View.GONE
            }
            // A tap on the overlay's own area dismisses it without clearing.
            clearCacheLayout.setOnClickListener {
                clearCacheLayout.visibility = View.GONE
            }
        }

    }

    override fun initView() {
        setHijackBack(true)
        setHijackToolbarHome(true)
        with(binding.title) {
            setSupportActionBar(toolbar)
            text.text = getResources(R.string.mySet)
            initToolbar()
        }
        binding.swtBgMusic.isChecked =
            viewModel.getSaveBooleanConstans("bg_music", true)
        binding.swtIndividuation.isChecked =
            viewModel.getSaveBooleanConstans("individuation_recommend", true)
        val saveIntConstans = viewModel.getSaveIntConstans("time_set")
        // The when yields a RadioButton that is then checked; any saved value outside 0 to 3
        // selects timeSetNot.
        when (saveIntConstans) {
            0 -> {
                binding.timeSet15
            }
            1 -> {
                binding.timeSet30
            }
            2 -> {
                binding.timeSet45
            }
            3 -> {
                binding.timeSet60
            }
            else -> {
                binding.timeSetNot
            }
        }.isChecked = true
        // For the entry with this code, val1 equal to 1 shows the recommendation row and switch
        // and labels the row with the entry's name; any other val1 hides them. Without a matching
        // entry, the layout's visibility stays.
        for (swt in DataSaveUtils.getInstance().swt) {
            if (swt.code == "S0871000") {
                if (swt.val1 == 1) {
                    binding.recommendText.text = swt.name
                }
                binding.recommend.visibility =
                    if (swt.val1 == 1) View.VISIBLE else View.GONE
                binding.recommendText.visibility = binding.recommend.visibility
                binding.swtIndividuation.visibility = binding.recommend.visibility
            }
        }
        setCache()
    }

    private fun setCache() {
        // The bar shows the used share, so 30 percent available gives progress 70; toInt drops any
        // fraction.
        binding.cacheProgress.progress = 100 - getAvailableInternalMemorySizeProgress().toInt()
        binding.cacheText.text = String.format(
            resources.getString(R.string.deviceSpace),
            getUSEDInternalMemorySize(), getTotalInternalMemorySize()
        )
    }

    /**
     * With the overlay open, back only hides it; otherwise the screen finishes.
     */
    override fun backKey() {
        if (binding.clearCacheLayout.visibility == View.VISIBLE) {
            binding.clearCacheLayout.visibility = View.GONE
        } else {
            finish()
        }
        super.backKey()
    }

    override fun setToolbarHome() {
        super.setToolbarHome()
        if (binding.clearCacheLayout.visibility == View.VISIBLE) {
            binding.clearCacheLayout.visibility = View.GONE
        } else {
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        // orEmpty turns a null result into an empty string, so the LiveData always receives a
        // non-null value.
        viewModel.setMemorySize(getAvailableInternalMemorySize().orEmpty())
    }
}
