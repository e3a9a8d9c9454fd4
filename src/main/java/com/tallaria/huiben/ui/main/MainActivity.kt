/*
 * Home screen with a horizontal strip of book categories above a horizontal list of book rows, and
 * it keeps the two in step. loadData runs viewModel.initData in lifecycleScope and then rebuilds
 * both recyclers through initView. The LiveData observers set in create copy each new category
 * list and book list into the viewModel's own lists and refresh the adapters, and the book update
 * also closes the loading view. Tapping a category scrolls the book list to the first row whose
 * position equals that category's index, and scrolling the book list selects the category of a
 * visible row. Back must be pressed twice within 5000 ms to stop PlayerService and end the
 * process.
 */
package com.tallaria.huiben.ui.main

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.TimeUtils
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.R
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.d
import com.tallaria.huiben.databinding.ActivityMainBinding
import com.tallaria.huiben.logic.EventPool
import com.tallaria.huiben.logic.HuiBenData
import com.tallaria.huiben.service.MediaPlayer
import com.tallaria.huiben.service.PlayerService
import com.tallaria.huiben.ui.bookshow.BookShowActivity
import com.tallaria.huiben.ui.listening.ListeningActivity
import com.tallaria.huiben.ui.member.MemberCenterActivity
import com.tallaria.huiben.ui.personal.PersonalCenterActivity
import com.tallaria.huiben.ui.play.details.PictureDetailsActivity
import com.tallaria.huiben.ui.search.SearchActivity
import com.tallaria.huiben.ui.set.SetActivity
import com.tallaria.huiben.ui.set.rest.RestActivity
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.showToast
import com.tallaria.huiben.utils.kt.startAction
import com.tallaria.huiben.view.SpacesItemDecoration
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Reassigned on every initView call, so the observers in create always refresh the adapter
     * that is currently attached.
     */
    private lateinit var bookTypeAdapter: BookTypeAdapter
    private lateinit var booksAdapter: BooksAdapter
    private val viewModel by viewModels<MainViewModel>()

    override fun create() {

        loadData()

        // Because of the short-circuit, setHuiBenData is called only while no book row is present,
        // and a reload follows only if it returns true; once books are shown the event is ignored.
        EventPool.dataLoading.observe(this, {
            if (viewModel.books.isEmpty() && HuiBenData.setHuiBenData()){
                //赋予数据
                loadData()
            }
        })

        viewModel.bookTypeLiveData.observe(this, {
            // Cleared and refilled rather than replaced, so viewModel.bookType stays the same list
            // object that was passed to BookTypeAdapter.
            viewModel.bookType.clear()
            viewModel.bookType.addAll(it)
            bookTypeAdapter.notifyDataSetChanged()
        })

        viewModel.booksLiveData.observe(this, {
            // Same in-place replacement as the category list, kept so the list object handed to
            // BooksAdapter is the one that changes.
            viewModel.books.clear()
            viewModel.books.addAll(it)
            // The adapter is fully refreshed on every update, the first one included.
            booksAdapter.notifyDataSetChanged()//创建 首页列表
            viewModel.getNews("news_version_type_main")//通知
            d("数据加载成功")
            loading(context,false)
        })

        binding.listeningMode.setOnClickListener {//听书模式
            context.startAction(ListeningActivity::class.java)
        }

        binding.search.setOnClickListener {//搜索
            context.startAction(SearchActivity::class.java)
        }

        binding.memberCenter.setOnClickListener {//会员中心
            context.startAction(MemberCenterActivity::class.java)
        }

        binding.personalCenter.setOnClickListener {//个人中心
            context.startAction(PersonalCenterActivity::class.java)
        }

        binding.mySet.setOnClickListener {//设置界面
            context.startAction(SetActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        hideBottomUIMenu()
    }

    override fun initView() {

        // On later calls from loadData, HuiBenData is already set up, so the loading view is left
        // as it is.
        if (!HuiBenData.isHuiBenDataInit()){//第一次才显示 loading
            loading(context,true)
        }
        setHijackBack(true)
        binding.bookTypeRecycler.apply {
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            overScrollMode = View.OVER_SCROLL_NEVER
            // initView runs again from loadData, so the spacing is added only once.
            if (itemDecorationCount == 0) addItemDecoration(SpacesItemDecoration(space = 8f))
            bookTypeAdapter = BookTypeAdapter(viewModel.bookType).apply {
                // For example, with rows whose positions are 0, 0, 1, 2, tapping tab 2 puts row 3
                // at the left edge. If no row matches, the book list does not move.
                setOnItemClickListener { _, _, position ->
                    setItemSel(position)
                    //点击的 书籍类型id == 书籍列表类型id
                    //确定类型对应的书籍
                    val layoutManager = binding.booksRecycler.layoutManager as LinearLayoutManager
                    for (i in viewModel.books.indices){
                        if (viewModel.books[i].position == position){
                            layoutManager.scrollToPositionWithOffset(i,0)
                            break
                        }
                    }
                }
            }
            adapter = bookTypeAdapter
        }

        binding.booksRecycler.apply {
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            overScrollMode = View.OVER_SCROLL_NEVER
            if (itemDecorationCount == 0) addItemDecoration(SpacesItemDecoration(space = 10f))
            booksAdapter = BooksAdapter(viewModel.books).apply {
                //绘本点击
                setOnItemChildClickListener { adapter, view, position ->
                    viewModel.books[position].data?.let { dataBean ->
                        if (view.id == R.id.bookMore){//点击的 更多
                            // The more button opens the whole category, passing its name and its
                            // full book list.
                            BookShowActivity.actionStart(context,dataBean.bookType.name,dataBean.book)
                        }else{

                            // The nine cover views of a row map to indexes 0 to 8 of
                            // dataBean.book, and any other child id gives -1.
                            val num = when(view.id){
                                R.id.book1 -> 0
                                R.id.book2 -> 1
                                R.id.book3 -> 2
                                R.id.book4 -> 3
                                R.id.book5 -> 4
                                R.id.book6 -> 5
                                R.id.book7 -> 6
                                R.id.book8 -> 7
                                R.id.book9 -> 8
                                else -> -1
                            }

                            // A row may hold fewer than nine books, so a tap on book7 (index 6) in
                            // a row of 5 books does nothing.
                            if (num != -1 && dataBean.book.size > num){
                                PictureDetailsActivity.actionStart(context, dataBean.book[num])
                            }
                        }
                    }
                }

                setOnItemClickListener { adapter, view, position ->
                    val bookBean = viewModel.books[position]
                    // A tap on the row itself reacts only for rows with a non-zero img, and it
                    // opens the member center.
                    if (bookBean.img != 0){
                        //会员中心
                        context.startAction(MemberCenterActivity::class.java)
                    }

                }
            }

            // The listener of an earlier initView is dropped, so each scroll syncs the tabs once.
            clearOnScrollListeners()
            addOnScrollListener(object : RecyclerView.OnScrollListener(){

                // Holds the last horizontal delta from onScrolled. Its sign gives the direction,
                // and it is reset to 0 after each sync so that old movement is not reused.
                var dxValue = 0

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    dxValue = dx
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

//SCROLL_STATE_DRAGGING 拖动   SCROLL_STATE_SETTLING 快速滚动 SCROLL_STATE_IDLE 空闲
                    when(newState){
                        RecyclerView.SCROLL_STATE_IDLE -> {

                            val layoutManager = this@apply.layoutManager as LinearLayoutManager
                            // Moving left (dx < 0) takes the first visible row, and any other
                            // value takes the last one. After a reset to 0, an idle state
                            // therefore syncs to the last visible row.
                            val first: Int = if (dxValue < 0) layoutManager.findFirstVisibleItemPosition() else layoutManager.findLastVisibleItemPosition()

                            // A row's position is a tab index, used both to mark that tab and to
                            // scroll the strip to it.
                            bookTypeAdapter.setItemSel(viewModel.books[first].position)
                            binding.bookTypeRecycler.scrollToPosition(viewModel.books[first].position)
                            dxValue = 0
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING,
                        RecyclerView.SCROLL_STATE_SETTLING ->{
                            // While dragging or settling, a state change syncs only if the last
                            // step moved at least 20 px. For example, dx -25 syncs at once, while
                            // dx 12 waits for the idle state.
                            if (dxValue <= -20 || dxValue >= 20){
                                val layoutManager = this@apply.layoutManager as LinearLayoutManager
                                val first: Int = if (dxValue < 0) layoutManager.findFirstVisibleItemPosition() else layoutManager.findLastVisibleItemPosition()

                                bookTypeAdapter.setItemSel(viewModel.books[first].position)
                                binding.bookTypeRecycler.scrollToPosition(viewModel.books[first].position)
                                dxValue = 0
                            }


                        }
                    }
                }
            })

            adapter = booksAdapter
        }

    }

    /**
     * Passes the saved "time_set" value and RestActivity to HuiBenApplication.setDownTimer, then
     * sets up the media player.
     */
    override fun initData() {
        //配置倒计时
        HuiBenApplication.setDownTimer(viewModel.getSaveIntConstans("time_set"), RestActivity::class.java)
        //多媒体播放器
        MediaPlayer.initMediaPlayer()
        MediaPlayer.isPlayer()

    }

    private fun loadData(){
        // initView runs only after viewModel.initData returns inside this coroutine, and each call
        // builds new adapters on the viewModel lists.
        lifecycleScope.launch {
            viewModel.initData()
            initView()

            // Only an entry with the code below and a val1 of 1 allows a recent data update time
            // to close the loading view here. Otherwise it stays open until the book update closes
            // it.
            for (swt in DataSaveUtils.getInstance().swt){

                if (swt.code == "S0870996"){

                    if (swt.val1 == 1){
                        //7天内更新过数据则关闭 loading

                        val dataUpdateTime = viewModel.getSaveStringConstans("data_update_time").ifEmpty {
                            "0"
                        }

                        // A missing time is stored as "0", so the span is measured from the epoch
                        // and stays far above 7. A non-numeric stored value makes toLong() throw.
                        // getTimeSpanByNow is negative for a past time, hence the minus: an update
                        // 3 days ago gives 3, which is below 7, so the loading view is closed.
                        val timeSpanByNow = -TimeUtils.getTimeSpanByNow(dataUpdateTime.toLong(), TimeConstants.DAY)

                        if (timeSpanByNow < 7){
                            loading(context,false)
                        }


                    }

                }

            }

        }
    }

    private fun loadingShow(){
        if (viewModel.books.isNullOrEmpty()){//没有数据就显示
            loading(context,true)
        }else{
            loading(context,false)
        }
    }

    override fun backKey() {
        super.backKey()
//退出程序 使用时间戳
        if (TimeUtils.getNowMills() - viewModel.backLong <= 5000){
            // The player service is stopped through ServiceUtils before exitProcess ends the
            // process.
            if (isPlayerService()){//是否开启服务
                //关闭服务
                ServiceUtils.stopService(PlayerService::class.java)
            }

            //退出程序
            exitProcess(0)
        }else{
            viewModel.backLong = TimeUtils.getNowMills()

            // The exitHint string is formatted with the app name as its argument.
            String.format(resources.getString(R.string.exitHint),getResources(R.string.app_name)).showToast()
        }
    }

    companion object {
        /**
         * Built once in the companion with the application context and the saved wxId, and
         * registered with that same id. Every MainActivity instance therefore shares one WeChat
         * API object.
         */
        val weiXinAPI: IWXAPI = WXAPIFactory.createWXAPI(HuiBenApplication.appContext, DataSaveUtils.getInstance().wxId)
            .apply {
                registerApp(DataSaveUtils.getInstance().wxId)
            }
    }

}
