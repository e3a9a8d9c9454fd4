/*
 * Drives a book search screen: typed text, the search button, the keyboard's search action and
 * taps in the filter grids all call viewModel.searchBook, and results come back through the view
 * model's LiveData. Each page emitted by searchBooks is appended to viewModel.search, the list the
 * result adapter was built on, and the adapter is then refreshed; reaching the end of the list
 * asks viewModel.addData for more. The collapsible filter panel is opened and closed through
 * setTypeBg, which swaps its icon, visibility and width together. The observers in create use
 * adapters that initView assigns, so initView must run before they receive data.
 */
package com.tallaria.huiben.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.databinding.ActivitySearchBinding
import com.tallaria.huiben.databinding.LayoutNoDataBinding
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.ui.play.details.PictureDetailsActivity
import com.tallaria.huiben.utils.kt.getDrawable
import com.tallaria.huiben.utils.kt.getGradient
import com.tallaria.huiben.utils.kt.showToast
import com.tallaria.huiben.view.SpacesItemDecorations
import com.tallaria.huiben.view.SpacesItemDecorations2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class SearchActivity : BaseActivity<ActivitySearchBinding>() {
    override fun initData() {

    }
    /**
     * Built in initView over viewModel.search, so the rows it shows are whatever has been appended
     * to that list.
     */
    private lateinit var searchAdapter: SearchAdapter

    /**
     * Theme grid adapter; it starts empty and is filled by the themeTypeAll observer, with
     * position 0 standing for "all".
     */
    private lateinit var searchTypeAdapter: SearchTypeAdapter

    private val viewModel: SearchViewModel by viewModels()

    /**
     * notifyDataSetChanged is used because a page is appended to the backing list directly rather
     * than through the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun create() {
        KeyboardUtils.clickBlankArea2HideSoftInput()

        viewModel.themeTypeAll.observe(this) {
            searchTypeAdapter.setList(it)
            // Only positions 0 until it.size are refreshed, so the call assumes the new list is
            // not shorter than the old one.
            searchTypeAdapter.notifyItemRangeChanged(0,it.size)
        }

        viewModel.getBooksLiveData().observe(this){result ->
            val data = result.getOrNull()
            // A failed or empty result only shows a toast, and searchBooks does not emit.
            if (data != null)viewModel.setSearchData(data) else showToast("未查询到数据")
        }

        viewModel.searchBooks.observe(this){
            // Jump back to the start when a fresh result list begins
            if (viewModel.search.isNullOrEmpty()){
                // This test runs before the append below, so the scroll happens only when this
                // page is the first one in the list.
                binding.searchRecycler.scrollToPosition(0)
            }
            setInputHint(it)
            viewModel.search.addAll(it)
            // Pages hold 20 books, so a shorter page means nothing is left to load; for example,
            // 13 results end paging at once.
            if (it.size < 20) {
                searchAdapter.loadMoreModule.loadMoreEnd(false)
            }else{
                searchAdapter.loadMoreModule.loadMoreComplete()
            }
            searchAdapter.notifyDataSetChanged()
            // isFirst makes the loading overlay opened in initView close once, 2 seconds after the
            // first page arrives, and never again.
            if (viewModel.isFirst){
                viewModel.isFirst = false
                lifecycleScope.launch {
                    delay(2000)
                    loading(context,false)
                }
            }
        }

        binding.typeTitleShow.setOnClickListener {
            setTypeBg(true)
        }

        binding.typeBgSwitch.setOnClickListener {
            // The panel's current visibility decides the toggle, so a tap opens it when hidden and
            // closes it when shown.
            setTypeBg(!(binding.typeAllShow.isVisible))

        }

        binding.searchImg.setOnClickListener {
            // An empty box falls back to the hint, which setInputHint fills with a title taken
            // from the results.
            if (binding.searchInput.text.isNullOrEmpty()){
                binding.searchInput.setText(binding.searchInput.hint.toString())
                viewModel.searchBook(binding.searchInput.hint.toString())

            }else{
                viewModel.searchBook(binding.searchInput.text.toString())

            }
        }
        // Focusing the input collapses the filter panel so it does not cover the search box.
        binding.searchInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus)setTypeBg(false)
        }
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            when(actionId){
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideBottomUIMenu()
                    val imm: InputMethodManager = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
                    // Only the empty case searches here, because non-empty text has already been
                    // searched by the TextWatcher as it was typed.
                    if (v.text.isNullOrEmpty()){
                        v.setText(v.hint.toString())
                        viewModel.searchBook(v.hint.toString())
                    }

                }
            }
            // Returning false leaves the editor action to the default handling.
            false
        }

        binding.searchInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                return
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                return
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the text passes "search_all" for all four arguments rather than
                // searching for an empty string.
                if (s.toString().isNotEmpty())viewModel.searchBook(s.toString()) else
                    viewModel.searchBook("search_all","search_all","search_all","search_all")
            }
        })

    }
    override fun initView() {
        // This overlay is closed by the searchBooks observer after the first page.
        loading(context,true)
        setSupportActionBar(binding.title)
        initToolbar()

        binding.ageAllText.background = getGradient(0, R.color.searchType,0,0,0F,true)
        binding.typeAllText.background = getGradient(0, R.color.searchType,0,0,0F,true)
        binding.themeAllText.background = getGradient(0, R.color.searchType,0,0,0F,true)
        binding.typeBg.background = getGradient(0, R.color.selectBg,3,R.color.main,16F)
        val searchNoData = LayoutNoDataBinding.inflate(LayoutInflater.from(context))

        // Results scroll sideways in two rows, so the scroll listener below watches dx rather than
        // dy.
        binding.searchRecycler.layoutManager = GridLayoutManager(binding.searchRecycler.context, 2,GridLayoutManager.HORIZONTAL,false)
        binding.searchRecycler.overScrollMode = View.OVER_SCROLL_NEVER
        binding.searchRecycler.addItemDecoration(SpacesItemDecorations2(36F, 2))

        searchAdapter = SearchAdapter(viewModel.search).apply {
            setEmptyView(searchNoData.root)
            // Load-more footer stays invisible in every state
            loadMoreModule.loadMoreView = object : BaseLoadMoreView(){
                override fun getRootView(parent: ViewGroup): View {
                    return View(context)
                }

                override fun getLoadingView(holder: BaseViewHolder): View {
                    return View(context)
                }

                override fun getLoadComplete(holder: BaseViewHolder): View {
                    return View(context)
                }

                override fun getLoadEndView(holder: BaseViewHolder): View {
                    return View(context)
                }

                override fun getLoadFailView(holder: BaseViewHolder): View {
                    return View(context)
                }

            }
            loadMoreModule.setOnLoadMoreListener {
                lifecycleScope.launch {
                    // After a 500 ms pause, addData returning true means more rows were added and
                    // paging stays open; false ends it.
                    delay(500)
                    if (viewModel.addData()){
                        loadMoreModule.loadMoreComplete()
                    }else{
                        loadMoreModule.loadMoreEnd(false)
                    }
                }
            }

            loadMoreModule.run {
                isAutoLoadMore = true
                // Load-more does not fire while the rows do not fill the visible area.
                isEnableLoadMoreIfNotFullPage = false
            }
            setOnItemClickListener { adapter, view, position ->
                PictureDetailsActivity.actionStart(context,data[position])
            }

        }

        binding.searchRecycler.adapter = searchAdapter

        binding.searchRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolling forward through the results collapses an open filter panel.
                if (binding.typeAllShow.isVisible && dx > 0)setTypeBg(false)
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        binding.ageAndTypeAll.layoutManager = GridLayoutManager(binding.ageAndTypeAll.context,3,
            GridLayoutManager.VERTICAL,false)
        binding.ageAndTypeAll.overScrollMode = View.OVER_SCROLL_NEVER
        // For a 2000×1200 screen: 1200×0.7278×0.3778 ≈ 330, and 2000×0.5081×0.8895/3.4×0.32487×2 ≈
        // 173, so addHeight ≈ (330−173)/2 ≈ 79 px, while addWidth ≈ 903.9/34 ≈ 27 px.
        val addHeight = (resources.displayMetrics.heightPixels * 0.7278 * 0.3778 - (resources.displayMetrics.widthPixels * 0.5081 * 0.8895 / 3.4 * 0.32486587101719044*2) ) / 2
        val addWidth = resources.displayMetrics.widthPixels * 0.5081 * 0.8895 / 34
        binding.ageAndTypeAll.addItemDecoration(
            SpacesItemDecorations(0F, addHeight.toFloat(), addWidth.toFloat(), addWidth.toFloat(),3)
        )

        val adapter = SearchTypeAdapter(viewModel.ageAndType,1)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setItemSel(position)
            // Positions 0 and 3 clear the age and the free filters with "search_all"; 1–2 and 4–5
            // pass their own ageAndType entry, and each tap also copies the label into the
            // matching summary text.
            when(position){
                0 -> { viewModel.searchBook(searchAge = "search_all");binding.ageAllText.text = adapter.data[position]}
                1,2 -> { viewModel.searchBook(searchAge = viewModel.ageAndType[position]);binding.ageAllText.text = adapter.data[position]}
                3 -> { viewModel.searchBook(searchIsFree = "search_all");binding.typeAllText.text = adapter.data[position]}
                4,5 -> { viewModel.searchBook(searchIsFree = viewModel.ageAndType[position]);binding.typeAllText.text = adapter.data[position]}
            }
        }
        binding.ageAndTypeAll.adapter  = adapter
        binding.themeAll.layoutManager = GridLayoutManager(binding.themeAll.context,3,
            GridLayoutManager.VERTICAL,false)
        binding.themeAll.overScrollMode = View.OVER_SCROLL_NEVER
        binding.themeAll.addItemDecoration(SpacesItemDecorations(0F,addHeight.toFloat(),addWidth.toFloat(),addWidth.toFloat(),3))
        searchTypeAdapter = SearchTypeAdapter(arrayListOf(),0)
        searchTypeAdapter.setOnItemClickListener { _, _, position ->
            searchTypeAdapter.setItemSel(position)
            // Position 0 clears the theme filter; any other position passes that row's text as the
            // theme.
            viewModel.searchBook(searchTheme = when(position){ 0 ->"search_all" ; else -> {searchTypeAdapter.data[position]}})
            binding.themeAllText.text = searchTypeAdapter.data[position]
        }
        binding.themeAll.adapter  = searchTypeAdapter
    }

    private fun setInputHint(data:ArrayList<Book>){

        // The hint is picked once and kept in the view model; later pages do not change it.
        if (viewModel.inputHint.isNullOrEmpty()){
            // Fewer than 20 books leaves the hint unset, because the random index below ranges
            // over the first 20 rows.
            if (data.size > 0 && data.size >= 20){
                // Pick a random short title from the first page as the hint, if it has one
                while (data.take(20).any { it.bookName.length <= 7 }){
                    val bookName = data[Random.nextInt(20)].bookName
                    if (bookName.length <= 7){
                        viewModel.inputHint = bookName
                        break
                    }
                }
                // When no short title is found, the hint is set to whatever inputHint already
                // holds.
                binding.searchInput.hint = viewModel.inputHint
            }

        }
    }

    private fun setTypeBg(isShow:Boolean){
        // The icon shows the action the next tap takes: "hide" while the panel is open.
        binding.typeBgSwitch.background = getDrawable(
            when(isShow){
                true -> R.mipmap.ic_search_type_hide
                else -> R.mipmap.ic_search_type_show
            }
        )
        binding.typeTitleShow.isVisible = !isShow
        binding.typeAllShow.isVisible = isShow
        binding.typeBg.layoutParams = binding.typeBg.layoutParams.apply {
            // On a 2000 px wide screen the panel is 1016 px wide when open and 402 px when closed;
            // 0.5081 is the same factor that sizes the grid spacing in initView.
            width = (resources.displayMetrics.widthPixels * when(isShow){
                true -> 0.5081
                else -> 0.201
            }).toInt()
        }
    }


}
