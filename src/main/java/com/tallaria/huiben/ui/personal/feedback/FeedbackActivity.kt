/*
 * Lists feedback items in a two-row horizontal grid, loaded page by page through
 * FeedbackViewModel. The activity and the adapter share viewModel.serviceList: getServiceList
 * replaces its contents with the first page, and the load-more listener appends each later page.
 * initView must run before getServiceList or the onResume refresh, because both use
 * feedbackAdapter, which is assigned there. The shared isRefresh flag asks for a reload, which
 * happens on the next onResume.
 */
package com.tallaria.huiben.ui.personal.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.databinding.ActivityFeedbackBinding
import com.tallaria.huiben.databinding.LayoutNoDataBinding
import com.tallaria.huiben.ui.personal.feedback.add.AddFeedbackActivity
import com.tallaria.huiben.ui.personal.feedback.details.FeedbackDetailsActivity
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.showToast
import com.tallaria.huiben.utils.kt.startAction
import com.tallaria.huiben.view.SpacesItemDecoration

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    companion object {
        /**
         * Shared across instances. When it is true at onResume, the list reloads from the first
         * page and the flag is cleared, so each request reloads once.
         */
        var isRefresh = false
    }

    val viewModel: FeedbackViewModel by viewModels()

    /**
     * Assigned in initView through also, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedbackAdapter: FeedbackAdapter

    override fun create() {
        binding.addFeedback.setOnClickListener {
            startAction(context, AddFeedbackActivity::class.java)
        }
    }

    override fun initView() {
        val head = binding.title
        setSupportActionBar(head.toolbar)
        head.text.text = getResources(R.string.feedback)
        initToolbar()

        val bind = LayoutNoDataBinding.inflate(LayoutInflater.from(context))
        binding.serviceRecycler.apply {
            // Two rows that scroll horizontally, so items fill the grid column by column.
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false)
            overScrollMode = View.OVER_SCROLL_NEVER
            addItemDecoration(SpacesItemDecoration(1, 0F, 5F, 5F, 0F, 16F, false))
            adapter = FeedbackAdapter(viewModel.serviceList).apply {
                setEmptyView(bind.root)
                // The load-more footer shows nothing in any state
                loadMoreModule!!.loadMoreView = object : BaseLoadMoreView() {
                    override fun getRootView(parent: ViewGroup): View = View(context)
                    override fun getLoadingView(holder: BaseViewHolder): View = View(context)
                    override fun getLoadComplete(holder: BaseViewHolder): View = View(context)
                    override fun getLoadEndView(holder: BaseViewHolder): View = View(context)
                    override fun getLoadFailView(holder: BaseViewHolder): View = View(context)
                }
                loadMoreModule!!.setOnLoadMoreListener {
                    viewModel.addPage {
                        if (it.issucc) {
                            loadMoreModule!!.loadMoreComplete()
                            // A page with fewer than 10 items counts as the last one. For example,
                            // 7 items ends load-more, while 10 items leaves it open for another
                            // page.
                            if (it.items.size < 10) {
                                loadMoreModule!!.loadMoreEnd()
                            } else {
                                loadMoreModule!!.loadMoreComplete()
                            }
                            // Appends to the same list the adapter holds, then redraws the whole
                            // list.
                            viewModel.serviceList.addAll(it.items)
                            feedbackAdapter.notifyDataSetChanged()
                        } else {
                            loadMoreModule!!.loadMoreFail()
                        }
                    }
                }
                loadMoreModule!!.isAutoLoadMore = true
                // Load-more does not start while the first page does not fill the screen.
                loadMoreModule!!.isEnableLoadMoreIfNotFullPage = false
                setOnItemClickListener { _, _, position ->
                    FeedbackDetailsActivity.actionStart(context, viewModel.serviceList[position])
                }
            }.also {
                feedbackAdapter = it
            }
        }
        getServiceList()
    }

    private fun getServiceList() {
        viewModel.getServices {
            // On success the list is replaced rather than appended to, then scrolled back to the
            // start. On failure the old items stay and the message is shown.
            if (it.issucc) {
                viewModel.serviceList.clear()
                viewModel.serviceList.addAll(it.items)
                feedbackAdapter.notifyDataSetChanged()
                binding.serviceRecycler.scrollToPosition(0)
            } else {
                showToast(it.msg)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            isRefresh = false
            // Resets the page counter and an ended load-more, so later load-more calls continue
            // from this first page.
            viewModel.initPage()
            feedbackAdapter.loadMoreModule.loadMoreComplete()
            getServiceList()
        }
    }

    override fun initData() {
    }
}
