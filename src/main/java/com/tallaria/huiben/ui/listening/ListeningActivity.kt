/*
 * Runs the story listening screen: a ViewPager2 of day and night pages driven by ListeningAdapter,
 * a two-column story grid with paged loading, and a sleep-timer panel. It talks to PlayerService
 * only through EventPool LiveData, writing playState, playCut, playIndex, setTimeTimer and
 * storyPlayList and observing playIndexReturn and timeTimer, plus the view model's
 * listeningLiveData. viewModel.selectType indexed by selectPosition names the current page,
 * listening maps each type to its shown story, and storyList mirrors storyShowData for that type.
 * The observers set up in create use the lateinit adapters assigned in initView, so initView has
 * to run first.
 */
package com.tallaria.huiben.ui.listening

import android.content.Intent
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.databinding.ActivityListeningBinding
import com.tallaria.huiben.databinding.LayoutAdapterStoryFooterBinding
import com.tallaria.huiben.logic.EventPool.playCut
import com.tallaria.huiben.logic.EventPool.playIndex
import com.tallaria.huiben.logic.EventPool.playIndexReturn
import com.tallaria.huiben.logic.EventPool.playState
import com.tallaria.huiben.logic.EventPool.setPending
import com.tallaria.huiben.logic.EventPool.setTimeTimer
import com.tallaria.huiben.logic.EventPool.storyPlayList
import com.tallaria.huiben.logic.EventPool.timeTimer
import com.tallaria.huiben.model.ListeningStory
import com.tallaria.huiben.model.PlayData
import com.tallaria.huiben.service.MediaPlayer
import com.tallaria.huiben.service.PlayerService
import com.tallaria.huiben.service.PlayerService.Companion.isStart
import com.tallaria.huiben.service.PlayerService.Companion.isStartsBg
import com.tallaria.huiben.service.PlayerService.Companion.isTiming
import com.tallaria.huiben.service.PlayerService.Companion.status
import com.tallaria.huiben.ui.main.MainActivity
import com.tallaria.huiben.ui.member.MemberCenterActivity
import com.tallaria.huiben.utils.kt.buildSpannableString
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.startAction
import com.tallaria.huiben.view.OverScrollLayout
import com.tallaria.huiben.view.SpacesItemDecoration
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ListeningActivity : BaseActivity<ActivityListeningBinding>() {

    /**
     * Assigned in initView and used by the observers in create, so those observers must not fire
     * before initView has run.
     */
    lateinit var viewPagerAdapter: ListeningAdapter

    private lateinit var storyAdapter: StoryAdapter

    /**
     * Footer shown only to non-VIP users under the story grid; tapping it opens the member center.
     */
    private lateinit var storyFooterBinding: LayoutAdapterStoryFooterBinding

    override fun initData() {
        // Stops any current playback as soon as the screen's data is initialised.
        MediaPlayer.mediaStop()
    }

    val viewModel by viewModels<ListeningViewModel>()

    override fun initView() {
        setState()
        MediaPlayer.setStory(true)
        // While the service is running, pending is pointed at this screen; onDestroy points it
        // back to MainActivity.
        if (isStart) {
            setPending.value = ListeningActivity::class.java
        }
        binding.apply {
            setSupportActionBar(title.toolbar)
            initToolbar()

            // The second hint part is coloured and clickable, and it opens the member center.
            hintListening.buildSpannableString {
                addText(getResources(R.string.hintListening))
                addText(getResources(R.string.hint2Listening)) {
                    setColor(getResources(R.color.textColor))
                    onClick(true) {
                        context.startAction<MemberCenterActivity>()
                    }
                }
            }

            viewPagerAdapter =
                ListeningAdapter(viewModel.selectType, viewModel.listening).apply {
                    setOnItemChildClickListener { _, view, _ ->
                        when (view.id) {
                            R.id.play -> {
                                // Starts PlayerService on first use so that the state published
                                // below has a receiver.
                                if (!isStart) {
                                    context.startService(
                                        Intent(
                                            context,
                                            PlayerService::class.java
                                        )
                                    )
                                }
                                setPlayState()
                                // Flips isPlay and publishes the current type with the index of
                                // that type's story in storyList; indexOf gives -1 if the story is
                                // not in the list.
                                viewModel.apply {
                                    isPlay = !isPlay
                                    playState.value = PlayData(
                                        (selectType[selectPosition]),
                                        storyList.indexOf(listening[selectType[selectPosition]])
                                    )
                                }

                            }

                            R.id.next -> {
                                // playCut carries the direction: 2 for next, 1 for previous.
                                playCut.value = 2
                            }

                            R.id.previous -> {
                                playCut.value = 1
                            }
                        }
                    }
                }.also {
                    listening.apply {
                        // Unless status is 17, paging and both day/night buttons stay locked; the
                        // listeningLiveData observer unlocks them for status 19 and 18.
                        if (status != 17) {
                            isUserInputEnabled = false
                            daytime.isEnabled = false
                            night.isEnabled = false
                        }
                        adapter = it
                        registerOnPageChangeCallback(object :
                            ViewPager2.OnPageChangeCallback() {
                            // Rebuilds storyList from storyShowData for the page's type; if that
                            // type has no entry, the grid is left empty. Checking the matching
                            // radio button keeps the buttons in step with swipes.
                            override fun onPageSelected(position: Int) {
                                viewModel.apply {
                                    selectPosition = position
                                    storyList.clear()
                                    storyShowData[selectType[selectPosition]]?.let { list ->
                                        storyList.addAll(list)
                                    }
                                    storyAdapter.notifyDataSetChanged()
                                    when (selectType[position]) {
                                        "daytime" -> {
                                            daytime.isChecked = true
                                        }

                                        "night" -> {
                                            night.isChecked = true
                                        }
                                    }
                                }
                            }
                        })
                    }
                }

            storyFooterBinding = LayoutAdapterStoryFooterBinding.inflate(
                LayoutInflater.from(context)
            ).apply { root.setOnClickListener { context.startAction<MemberCenterActivity>() } }

            storyRecyclerView.apply {
                // Two columns, vertical, not reversed.
                layoutManager =
                    GridLayoutManager(
                        context,
                        2,
                        RecyclerView.VERTICAL,
                        false
                    )
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                addItemDecoration(
                    SpacesItemDecoration(
                        1,
                        5f
                    )
                )
                storyAdapter = StoryAdapter(viewModel.storyList).apply {
                    loadMoreModule.apply {
                        // Every load-more state renders as a blank View, so no loading or end
                        // indicator is visible.
                        loadMoreView = object : BaseLoadMoreView() {
                            override fun getRootView(parent: ViewGroup): View = View(context)
                            override fun getLoadingView(holder: BaseViewHolder): View =
                                View(context)

                            override fun getLoadComplete(holder: BaseViewHolder): View =
                                View(context)

                            override fun getLoadEndView(holder: BaseViewHolder): View =
                                View(context)

                            override fun getLoadFailView(holder: BaseViewHolder): View =
                                View(context)
                        }
                        // Only VIP users page further; after 500 ms addData for the current type
                        // decides completion: true keeps loading enabled, false ends it. The grown
                        // data is then republished to the service.
                        setOnLoadMoreListener {
                            if (DataSaveUtils.getInstance().isVip) {
                                lifecycleScope.launch {
                                    delay(500)
                                    if (viewModel.addData(viewModel.selectType[viewModel.selectPosition]))
                                        loadMoreComplete()
                                    else
                                        loadMoreEnd()
                                    setPlayList()
                                }
                            }
                        }
                        isAutoLoadMore = true
                        // Load more does not trigger while the grid is shorter than the screen.
                        isEnableLoadMoreIfNotFullPage = false
                    }

                    // Non-VIP users get the member footer; setAssist removes it once the user is
                    // VIP.
                    if (!DataSaveUtils.getInstance().isVip) {
                        addFooterView(storyFooterBinding.root)
                    }
                    // Tapping a story makes it the current type's story, swaps the page's story,
                    // and publishes playIndex with that grid position. It then marks the screen as
                    // playing with a path set and highlights the item.
                    setOnItemClickListener { _, _, position ->
                        if (!isStart) {
                            context.startService(
                                Intent(
                                    context,
                                    PlayerService::class.java
                                )
                            )
                        }
                        viewModel.apply {
                            listening[selectType[selectPosition]] = storyList[position]
                            viewPagerAdapter.cutStory(selectType[selectPosition] == "daytime")
                            playIndex.value =
                                PlayData(
                                    selectType[selectPosition],
                                    position
                                )
                            isPlay = true
                            isSetPath = true
                            setItemSel(position)
                        }
                    }
                }
                adapter = storyAdapter
            }
            // For non-VIP users, over-scrolling the grid opens the member center and hides the
            // story panel after 500 ms.
            storyRecyclerViewBg.setScrollListener(object : OverScrollLayout.ScrollListener {
                override fun onScroll() {
                    if (!DataSaveUtils.getInstance().isVip) {
                        context.startAction<MemberCenterActivity>()
                        lifecycleScope.launch {
                            delay(500)
                            storyRecyclerViewBg.isVisible = false
                            assistConstraint.isVisible = false
                        }
                    }
                }
            })
        }
    }

    override fun create() {
        binding.apply {
            // The story button opens the story panel, the timing button opens the timer panel, and
            // tapping the backdrop closes both.
            story.setOnClickListener {
                setAssist(true)
            }
            timing.setOnClickListener {
                setAssist(
                    true,
                    true
                )
            }
            assistConstraint.setOnClickListener {
                setAssist()
            }
            // The daytime button maps to page 0 and any other to page 1.
            listeningType.setOnCheckedChangeListener { _, checkedId ->
                listening.setCurrentItem(
                    if (checkedId == daytime.id) 0 else 1
                )
            }
            // The checked button is stored twice: as an index for setAssist to restore (minutes30
            // gives 2) and as minutes for the service (minutes30 gives 30); notOpen or anything
            // else gives 0 and 0.
            timingSet.setOnCheckedChangeListener { _, checkedId ->
                PlayerService.setTimeTimerIndex =
                    when (checkedId) {
                        minutes15.id -> 1
                        minutes30.id -> 2
                        minutes60.id -> 3

                        else -> 0
                    }
                setTimeTimer.value = when (checkedId) {
                    minutes15.id -> 15
                    minutes30.id -> 30
                    minutes60.id -> 60

                    else -> {
                        0
                    }
                }
            }

            // Replaces the listening map with just the day and night entries from the emitted
            // data, then redraws the pages.
            viewModel.listeningLiveData.observe(this@ListeningActivity) { story ->
                viewModel.listening.clear()
                viewModel.listening["daytime"] = story["daytime"]
                viewModel.listening["night"] = story["night"]
                viewPagerAdapter.notifyDataSetChanged()
                when (status) {
                    // Status 19: shows the page for PlayerService.playType, puts
                    // storyList[playIndex] on it and unlocks paging at once.
                    19 -> {
                        listening.setCurrentItem(
                            if (PlayerService.playType != "daytime") 1 else 0)
                        // Reads storyList at the service's index; storyList holds whichever type
                        // is selected at that moment.
                        viewModel.listening[PlayerService.playType] =
                            viewModel.storyList[PlayerService.playIndex]
                        viewPagerAdapter.notifyDataSetChanged()
                        listening.isUserInputEnabled = true
                        daytime.isEnabled = true
                        night.isEnabled = true
                    }
                    18 -> {
                        listening.setCurrentItem(
                            if (PlayerService.playType != "daytime") 1 else 0)
                        viewModel.listening[PlayerService.playType] =
                            viewModel.storyList[PlayerService.playIndex]
                        // Status 18 does the same but applies the story and unlocks only after the
                        // UI settles. It waits 100 ms, then polls every 100 ms until the opposite
                        // button is unchecked, then waits 500 ms more. For example, with
                        // selectPosition 0 it loops until night is no longer checked.
                        lifecycleScope.launch {
                            delay(100)
                            // Wait until the checked day/night button matches the selected page
                            while (true) {
                                if (when (viewModel.selectPosition) {
                                        0 -> night.isChecked.not()
                                        1 -> daytime.isChecked.not()
                                        else -> true
                                    }
                                ) {
                                    delay(500)
                                    break
                                }
                                delay(100)
                            }
                            viewPagerAdapter.apply {
                                cutStory(PlayerService.playType == "daytime")
                            }
                            listening.isUserInputEnabled = true
                            daytime.isEnabled = true
                            night.isEnabled = true
                        }
                    }
                    else -> {}
                }
                // Republishes the full play list after every story update.
                setPlayList()
            }
            playIndexReturn.observe(this@ListeningActivity) {
                // Ignores results until the grid has data.
                if (viewModel.storyList.isEmpty()) return@observe
                // An index of -1 only refreshes the play button, and not during initialisation
                // (onResume clears isInit). Any other index moves to the service's page and shows
                // storyList[index] there.
                when (it.index) {
                    -1 -> if (!viewModel.isInit) {
                        viewPagerAdapter.setPlayState()
                    }

                    else -> {
                        listening.setCurrentItem(
                            if (PlayerService.playType != "daytime") 1 else 0)
                        viewModel.listening[it.type] =
                            viewModel.storyList[it.index]
                        viewPagerAdapter.cutStory(it.type == "daytime")
                    }
                }
            }
            // An empty timer text means no timer, so the panel resets to notOpen. That also fires
            // the timingSet listener, which writes index 0 and 0 minutes.
            timeTimer.observe(this@ListeningActivity) {
                if (it.isEmpty()) {
                    notOpen.isChecked = true
                    timing.text = getResources(R.string.timing)
                } else {
                    timing.text = it
                }
            }
        }
    }

    /**
     * With no arguments it only hides the panels. isShow opens the overlay, and isTime picks the
     * timer panel over the story panel.
     */
    private fun setAssist(
        isShow: Boolean = false,
        isTime: Boolean = false,
    ) {
        binding.apply {
            if (isTime) {
                // Restores the radio button from the stored index, so the panel shows the timer
                // that was chosen last.
                when (PlayerService.setTimeTimerIndex) {
                    0 -> notOpen.isChecked = true
                    1 -> minutes15.isChecked = true
                    2 -> minutes30.isChecked = true
                    3 -> minutes60.isChecked = true
                }
            } else {
                if (DataSaveUtils.getInstance().isVip) {
                    storyAdapter.removeAllFooterView()
                }
                // Scrolls one past the current story's index; if the story is missing, indexOf
                // gives -1 and this scrolls to 0.
                storyRecyclerView.scrollToPosition(
                    viewModel.storyList.indexOf(
                        viewModel.listening[viewModel.selectType[viewModel.selectPosition]]
                    ) + 1
                )
                // Highlights the service's playing index only when the checked page's type is the
                // one playing; otherwise -1 clears the highlight.
                when {
                    daytime.isChecked -> {
                        when (PlayerService.playType) {
                            viewModel.selectType[0] -> {
                                storyAdapter.setItemSel(
                                    PlayerService.playIndex
                                )
                            }
                            else -> storyAdapter.setItemSel(-1)
                        }
                    }
                    night.isChecked -> {
                        when (PlayerService.playType) {
                            viewModel.selectType[1] -> {
                                storyAdapter.setItemSel(
                                    PlayerService.playIndex
                                )
                            }
                            else -> storyAdapter.setItemSel(-1)
                        }
                    }
                }
            }
            assistConstraint.apply { isVisible = isShow }

            // The story and timer panels are exclusive: exactly one pair is visible under the
            // overlay.
            storyBg.isVisible = isTime.not()
            storyRecyclerViewBg.isVisible = isTime.not()
            timingBg.isVisible = isTime
            timingSet.isVisible = isTime
        }
    }

    /**
     * Hides the listening background for VIP users and shows it for everyone else; it is re-run on
     * resume so a fresh purchase takes effect.
     */
    private fun setState() {
        binding.apply {
            if (DataSaveUtils.getInstance().isVip) {
                listeningBg.apply { isVisible = false }
            } else {
                listeningBg.apply { isVisible = true }
            }
        }
    }

    /**
     * Sends a new ArrayMap holding every type's story list to the player. putAll copies the
     * entries, so the lists inside are the same objects as in storyShowData.
     */
    fun setPlayList() {
        storyPlayList.value =
            ArrayMap<String, ArrayList<ListeningStory.Story>>().apply { putAll(viewModel.storyShowData) }
    }

    /**
     * With the service running, pending goes back to MainActivity, and isStartsBg is set only when
     * no timer runs. Unless status is 18 or a timer runs, story mode is left and
     * MediaPlayer.isPlayer is called. Without the service, story mode is left and isPlayer is
     * called only if isStartsBg was already set.
     */
    override fun onDestroy() {
        if (isStart) {
            if (!isTiming) {
                isStartsBg = true
            }
            setPending.value = MainActivity::class.java
            if (PlayerService.status != 18 && !isTiming) {
                MediaPlayer.setStory(false)
                MediaPlayer.isPlayer()
            }
        } else {
            MediaPlayer.setStory(false)
            if (isStartsBg) {
                MediaPlayer.isPlayer()
            }
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        setState()
        // Resets the load-more state each time the screen returns, for example after visiting the
        // member center.
        storyAdapter.loadMoreModule.loadMoreComplete()
        // VIP counts only when a user id is present and the saved flag is set.
        viewModel.isVip =
            Utils.getUserId().let { it.isNotEmpty() && DataSaveUtils.getInstance().isVip }
        viewModel.isInit = false
        // Clears isStartsBg when status is 18 or a timer is running.
        if (PlayerService.status == 18 || isTiming) {
            isStartsBg = false
        }
    }
}
