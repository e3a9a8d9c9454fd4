/*
 * Shows one feedback ticket: the summary from the launch extras fills the header at once, then a
 * fetched detail fills the image strip and the reply list. The ViewModel owns the lists, and both
 * adapters wrap those same list objects, so each LiveData emission refills them in place and the
 * adapters only need a notify. A detail fetch starts in create and runs again on each later
 * resume; ending the ticket raises the list screen's refresh flag and closes this one.
 */
package com.tallaria.huiben.ui.personal.feedback.details

import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallaria.huiben.R
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.databinding.ActivityFeedbackDetailsBinding
import com.tallaria.huiben.ui.personal.feedback.FeedbackActivity
import com.tallaria.huiben.ui.personal.feedback.reply.ReplyActivity
import com.tallaria.huiben.ui.pictureselect.ImageShowAdapter
import com.tallaria.huiben.utils.kt.getGradient
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.setAutoSize
import com.tallaria.huiben.utils.kt.showToast
import com.tallaria.huiben.utils.kt.startAction
import com.tallaria.huiben.utils.picture.startPreview
import com.tallaria.huiben.view.SpacesItemDecoration
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean

class FeedbackDetailsActivity: BaseActivity<ActivityFeedbackDetailsBinding>() {
    private val viewModel by viewModels<FeedbackDetailsViewModel>()
    private lateinit var imageAdapter: ImageShowAdapter
    private lateinit var replyAdapter: ReplyAdapter

    override fun create() {
        // Each detail emission refills the shared lists first and then notifies by the new sizes;
        // for example, two images and three replies notify ranges 0..1 and 0..2.
        viewModel.serviceDetail.observe(this) {
            viewModel.setShowImage(it)

            imageAdapter.notifyItemRangeChanged(0, viewModel.images.size)
            replyAdapter.notifyItemRangeChanged(0, viewModel.reply.size)
            // With the reversed layout, position 0 sits at the bottom, so this brings the reply at
            // index 0 into view.
            binding.replyRecycler.scrollToPosition(0)

            if (viewModel.images.isEmpty()) binding.imageRecycler.visibility = View.GONE
        }
        viewModel.getServicesDetails(viewModel.details.id) { viewModel.serviceDetail.value = it }

        binding.reply.setOnClickListener { ReplyActivity.actionStart(context, viewModel.details.id) }

        binding.feedbackEnd.setOnClickListener {
            viewModel.endService(viewModel.details.id) {
                // On success the flag is set before finish, so the feedback list can reload on
                // return; on failure the server message is shown and the screen stays open.
                if (it.isIssucc) {
                    FeedbackActivity.isRefresh = true
                    showToast(R.string.feedbackFinished)
                    finish()
                } else showToast(it.msg)
            }
        }

    }


    override fun initView() {
        binding.title.let {
            setSupportActionBar(it.toolbar)
            it.text.text = R.string.feedbackDetails.getResources()
        }
        initToolbar()

        // 服务的文本边框
        binding.suggestBg.background = getGradient(0, R.color.white, 2, R.color.textTitle, 16f)

        arrayOf(binding.titleText, binding.feedbackTypeTitle, binding.suggestTitle, binding.suggestTime, binding.replied).setAutoSize()

        viewModel.details.let { details ->
            // 回复的显示
            binding.replied.let {
                // Status 1 shows waiting, status 2 shows replied, and any other value shows
                // finished; the colour below follows the same three-way split.
                it.text = when(details.status) {
                    1 -> R.string.waitReply
                    2 -> R.string.replied
                    else -> R.string.finished
                }.getResources()
                it.setTextColor(ResourcesCompat.getColor(it.resources, when(details.status) {
                    1 -> R.color.logInWX
                    2 -> R.color.payBtn
                    else -> R.color.defaultBlack
                }, null))
            }

            binding.titleText.text = String.format(resources.getString(R.string.feedbackTitle2), details.title)
            binding.feedbackTypeTitle.text = String.format(resources.getString(R.string.feedbackType2), details.type)
            binding.suggestTime.text = details.addtime

            binding.suggestMsg.let {
                it.text = details.describe
                it.movementMethod = ScrollingMovementMethod.getInstance()
            }


            if (details.status == 99) binding.feedbackEnd.visibility = View.GONE
        }

        binding.imageRecycler.let {
            // One span laid out horizontally gives a single scrolling row of thumbnails.
            it.layoutManager = GridLayoutManager(it.context, 1, GridLayoutManager.HORIZONTAL, false)
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.addItemDecoration(SpacesItemDecoration(right = 4f))
            imageAdapter = ImageShowAdapter(viewModel.images)
            // imageData is built from the same images in the same order, so the clicked position
            // picks the matching preview entry.
            imageAdapter.setOnItemClickListener { _, _, position -> startPreview(imageAdapter.context, position, viewModel.imageData) }
            it.adapter = imageAdapter
        }

        binding.replyRecycler.let {
            val m = LinearLayoutManager(it.context)
            m.stackFromEnd = true
            // Reverse layout draws item 0 at the bottom and later items above it.
            m.reverseLayout = true
            it.layoutManager = m
            it.overScrollMode = View.OVER_SCROLL_NEVER
            it.addItemDecoration(SpacesItemDecoration(bottom = 12f))
            replyAdapter = ReplyAdapter(viewModel.reply)
            it.adapter = replyAdapter
        }



    }

    override fun initData() {
        // A missing extra makes this non-null cast throw, so the screen has to be opened through
        // actionStart.
        viewModel.details = intent.extras?.getSerializable(SERVICE) as ServiceItemBean
    }

    override fun onResume() {
        super.onResume()
        // The first resume only sets the flag and leaves the fetch started in create; each later
        // resume, such as a return from the reply screen, fetches the detail again.
        if (viewModel.isLoad)
            viewModel.getServicesDetails(viewModel.details.id) { viewModel.serviceDetail.value = it }
        else viewModel.isLoad = true
    }


    companion object {
        private const val SERVICE = "service"
        /**
         * The bean travels as a Serializable under the same key that initData reads back.
         */
        fun actionStart(context: Context, bean: ServiceItemBean) {
            val p = Bundle()
            p.putSerializable(SERVICE, bean)
            startAction(context, FeedbackDetailsActivity::class.java, p)
        }
    }
}
