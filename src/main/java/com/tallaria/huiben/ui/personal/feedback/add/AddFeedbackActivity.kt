/*
 * Lets the user write a feedback ticket from a title, one of six type buttons, a description and
 * optional images, then post it. Text watchers copy each field into AddFeedbackViewModel as it
 * changes, and initType keeps the type in step with the one checked button. On submit, an empty
 * title or description stops with a toast. Otherwise any images are uploaded with one call each,
 * their results are joined by commas into img, and addService posts once the upload count equals
 * the image count. A successful post sets FeedbackActivity's refresh flag and closes this screen.
 */
package com.tallaria.huiben.ui.personal.feedback.add

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.KeyboardUtils
import com.tallaria.huiben.R
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.d
import com.tallaria.huiben.databinding.ActivityAddFeedbackBinding
import com.tallaria.huiben.ui.personal.feedback.FeedbackActivity
import com.tallaria.huiben.ui.pictureselect.ImageSelectAdapter
import com.tallaria.huiben.utils.kt.getAutoSize
import com.tallaria.huiben.utils.kt.getGradient
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.showToast
import com.tallaria.huiben.view.SpacesItemDecoration
import com.luck.picture.lib.utils.SdkVersionUtils

class AddFeedbackActivity : BaseActivity<ActivityAddFeedbackBinding>() {
    /**
     * Obtained through viewModels(), so the typed fields and selected images live in the view
     * model rather than in this activity.
     */
    private val viewModel: AddFeedbackViewModel by viewModels()
    override fun initData() {

    }

    override fun create() {
        binding.apply {
            // All six type buttons go through initType, which unchecks every button before
            // checking the tapped one, so exactly one stays checked.
            function.setOnClickListener {
                initType(function)
            }
            bug.setOnClickListener {
                initType(bug)
            }
            content.setOnClickListener {
                initType(content)
            }
            online.setOnClickListener {
                initType(online)
            }
            design.setOnClickListener {
                initType(design)
            }
            other.setOnClickListener {
                initType(other)
            }
            submitFeedback.setOnClickListener {
                if (viewModel.title.isEmpty()) {
                    showToast(R.string.titleError)
                    return@setOnClickListener
                }
                if (viewModel.describe.isEmpty()) {
                    showToast(R.string.contentError)
                    return@setOnClickListener
                }
                // With images selected, submission waits until every upload has returned;
                // uploadFile calls addService after the last one. Each submit counts afresh.
                viewModel.img.clear()
                viewModel.imageUpload = 0
                if (viewModel.mData.isNotEmpty()) {
                    // This loading dialog stays up across all uploads and is dismissed in the
                    // addService callback, or when an upload fails.
                    loading(context, true, getResources(R.string.submitHint))
                    // Every upload is started here without waiting, and img gains each result in
                    // the order the callbacks arrive.
                    for (media in viewModel.mData) {
                        val fileName = media.fileName
                        val url =
                            if (SdkVersionUtils.isQ()) media.sandboxPath else media.path
                        uploadFile(fileName, url)
                    }
                } else {
                    addService()
                }
            }
            titleInput.apply {
                // Returning false after Done lets the default editor action run as well.
                setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        hideBottomUIMenu()
                    }
                    false
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // An emptied field empties the title too, so submit refuses it.
                        viewModel.title = s.toString()
                    }
                })
            }
            suggestMsgInput.apply {
                setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
                    when (actionId) {
                        // For IME_NULL the keyboard is hidden and true marks the action as
                        // handled, so the default handling is skipped.
                        EditorInfo.IME_NULL -> {
                            KeyboardUtils.hideSoftInput(this@AddFeedbackActivity)
                            return@setOnEditorActionListener true
                        }

                        EditorInfo.IME_ACTION_DONE -> {
                            hideBottomUIMenu()
                        }
                    }
                    false
                }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        // As with the title, an emptied description blocks submission.
                        viewModel.describe = s.toString()
                    }
                })
            }
        }
    }

    override fun initView() {
        binding.apply {
            title.apply {
                setSupportActionBar(toolbar)
                text.text = getResources(R.string.addFeedback)
                initToolbar()
            }
            titleText.getAutoSize()
            typeText.getAutoSize()
            suggestBg.background =
                getGradient(0, R.color.white, 2, R.color.textTitle, 16f)
            titleInputBg.background =
                getGradient(0, R.color.white, 2, R.color.textTitle, 16f)
            // Until a type button is tapped, the submitted type is the function button's label.
            viewModel.type = function.text.toString()
            imageShowList.run {
                layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
                // Change animations are turned off only when an animator exists, so
                // notifyItemChanged redraws a thumbnail without animating it.
                if (itemAnimator != null) {
                    (itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
                }
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                addItemDecoration(SpacesItemDecoration(0, 0f, 0f, 0f, 0f, 4f, false))
                // The adapter reads viewModel.imageList directly, so the notify calls below must
                // match whatever change remove or imageShow made to that list.
                val imageSelectAdapter = ImageSelectAdapter(viewModel.imageList)
                imageSelectAdapter.setOnItemChildClickListener { adapter, view, position ->
                    viewModel.remove(position)
                    // After remove, the whole list is redrawn instead of one removal being
                    // reported.
                    imageSelectAdapter.notifyDataSetChanged()
                }
                imageSelectAdapter.setOnItemClickListener { adapter, view, position ->
                    viewModel.imageShow(imageSelectAdapter.context, position) { type, add ->
                        val addSize = if (add == 3) 1 else 0
                        when (type) {
                            1 -> {
                                val size = viewModel.mData.size
                                imageSelectAdapter
                                    .notifyItemRangeRemoved(
                                        0,
                                        if (addSize == 1) size + 1 else size
                                    )
                            }

                            2 -> {
                                imageSelectAdapter.notifyItemChanged(position + 1)
                            }

                            3 -> {
                                imageSelectAdapter.notifyItemRangeInserted(0, add)
                            }
                        }
                    }
                }
                adapter = imageSelectAdapter
            }
        }

    }

    /**
     * Starts one upload. Its callback appends the result to img and, after the last one, posts the
     * ticket.
     */
    private fun uploadFile(fileName: String, url: String) {
        d(url)
        viewModel.uploadFile(context, fileName, url) {
            // An empty result is a failed upload: the ticket is not posted.
            if (it.isEmpty()) return@uploadFile loading(context, false)
            // The first result goes in bare and later ones after a comma, so results a, b and c
            // build a,b,c.
            if (viewModel.imageUpload == 0) {
                viewModel.img.append(it)
            } else {
                viewModel.img.append(",")
                viewModel.img.append(it)
            }
            ++viewModel.imageUpload
            // With three images, the post fires only on the third successful callback. A failed
            // upload leaves the count short, so nothing is posted for that submit.
            if (viewModel.mData.size == viewModel.imageUpload)
                addService()
        }
    }


    /**
     * Posts the fields as they stand now. img is empty text when no images were chosen, because
     * submit clears it before any upload.
     */
    private fun addService() {
        val title = viewModel.title
        val type = viewModel.type
        val describe = viewModel.describe
        val img = viewModel.img.toString()
        viewModel.addService(title, type, describe, img) {
            // The loading dialog is closed whether the post succeeds or fails.
            loading(context, false)
            if (it.isIssucc) {
                // Raises FeedbackActivity's refresh flag before the success toast and finish.
                FeedbackActivity.isRefresh = true
                showToast(R.string.addServiceSuccess)
                finish()
            } else {
                // On failure the server's msg is shown and the screen stays open with its fields,
                // so submit can be tried again.
                showToast(it.msg)
            }
        }
    }

    private fun initType(button: RadioButton) {
        binding.apply {
            function.isChecked = false
            bug.isChecked = false
            content.isChecked = false
            online.isChecked = false
            design.isChecked = false
            other.isChecked = false
        }
        button.isChecked = true
        viewModel.type = button.text.toString()
    }


}
