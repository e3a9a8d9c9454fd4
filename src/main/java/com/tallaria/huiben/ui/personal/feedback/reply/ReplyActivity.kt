/*
 * Lets the user post a reply, with optional images, to the feedback entry whose id actionStart
 * puts in the launch extras. Text is copied into viewModel.describe on each edit, and picked
 * images live in the view model, shown through ImageSelectAdapter. On confirm every entry of
 * viewModel.mData goes through uploadFile, which collects the returned strings in viewModel.img
 * while viewModel.imageUpload counts them. addService then sends detailsId, describe and img. The
 * loading dialog shown before uploads is closed by a failed upload or by addService's callback.
 */
package com.tallaria.huiben.ui.personal.feedback.reply

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.KeyboardUtils
import com.tallaria.huiben.R
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.databinding.ActivityReplyBinding
import com.tallaria.huiben.ui.pictureselect.ImageSelectAdapter
import com.tallaria.huiben.utils.kt.getGradient
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.setAutoSize
import com.tallaria.huiben.utils.kt.showToast
import com.tallaria.huiben.utils.kt.startAction
import com.tallaria.huiben.view.SpacesItemDecoration
import com.luck.picture.lib.utils.SdkVersionUtils

class ReplyActivity : BaseActivity<ActivityReplyBinding>() {

    private val viewModel by viewModels<ReplyViewModel>()

    companion object {
        // Extras key under which actionStart stores the feedback id and initData reads it back.
        private const val ID = "ID"
        fun actionStart(context: Context, id: Int) {
            context.startAction(ReplyActivity::class.java, Bundle().apply { putInt(ID, id) })
        }

    }

    override fun initView() {
        window.setLayout(MATCH_PARENT, MATCH_PARENT)
        binding.bgView.background = getGradient(0, R.color.white, 2, R.color.textTitle, 32F)
        setAutoSize(binding.replyMessage)
        binding.addImageRecycler.apply {
            layoutManager = GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
            // With change animations off, notifyItemChanged redraws a row in place instead of
            // cross-fading it; the cast holds for the default DefaultItemAnimator.
            if (itemAnimator != null) {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
            overScrollMode = RecyclerView.OVER_SCROLL_NEVER
            addItemDecoration(SpacesItemDecoration(padding = 4F))
            val adapter = ImageSelectAdapter(viewModel.imageList)
            // A child click removes that entry from the view model, then the whole list is
            // redrawn.
            adapter.setOnItemChildClickListener { _, _, position ->
                viewModel.remove(position)
                adapter.notifyDataSetChanged()
            }
            adapter.setOnItemClickListener { _, _, position ->
                viewModel.imageShow(adapter.context, position) { type, number ->
                    val apl = number == 3
                    when (type) {
                        // For type 0x01 the removed range is mData.size rows, plus one more when
                        // number is 3: with two images in mData, three rows from index 0 are
                        // reported removed when number is 3, otherwise two.
                        0x01 -> adapter.notifyItemRangeRemoved(0, if (apl) viewModel.mData.size + 1 else viewModel.mData.size)
                        0x02 -> adapter.notifyItemChanged(position + 1)
                        0x03 -> adapter.notifyItemRangeInserted(0, number)
                    }
                }
            }
            this.adapter = adapter
        }
    }

    override fun initData() {
        // The id must be present: with no extras at all the !! throws, while extras lacking the
        // key give Bundle's default of 0.
        viewModel.detailsId = intent.extras?.getInt(ID)!!
    }

    override fun create() {
        binding.confirm.setOnClickListener {
            if (viewModel.describe.isEmpty()) {
                R.string.replyError.showToast()
                return@setOnClickListener
            }
            // Each image is uploaded separately. The reply is sent only from the last upload
            // callback. With no images it is sent at once with an empty image string. Each
            // submit counts afresh.
            viewModel.img.clear()
            viewModel.imageUpload = 0
            if (viewModel.mData.isNotEmpty()) {
                loading(context, true, getResources(R.string.submitHint))
                viewModel.mData.forEach { image ->
                    val name = image.fileName
                    // On Android 10 and above the sandbox copy of the picked file is uploaded, on
                    // older versions its original path.
                    val path = if (SdkVersionUtils.isQ())
                        image.sandboxPath
                    else
                        image.path
                    uploadFile(name, path)
                }
            } else addService()
        }
        binding.cancel.setOnClickListener {
            finish()
        }
        binding.replyInput.setOnEditorActionListener { view, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_UNSPECIFIED -> {
                    KeyboardUtils.hideSoftInput(this)
                    return@setOnEditorActionListener true
                }
                // Done calls hideBottomUIMenu and then falls through to return false, so the
                // editor's default handling of the action still runs.
                EditorInfo.IME_ACTION_DONE -> {
                    hideBottomUIMenu()
                }
            }
            return@setOnEditorActionListener false
        }
        binding.replyInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Keeps describe in step with the field, since confirm reads the text from the
                // view model, not the view.
                viewModel.describe = s.toString()
            }
        })
    }

    private fun uploadFile(name: String, path: String) {
        viewModel.uploadFile(context, name, path) {
            // An empty result is a failed upload: the reply is not sent.
            if (it.isEmpty()) return@uploadFile loading(context, false)
            // Results are joined in the order the callbacks arrive: three uploads returning "a",
            // "b", "c" give img "a,b,c", with a comma only before the second and later ones.
            if (viewModel.imageUpload == 0) {
                viewModel.img.append(it)
            } else {
                viewModel.img.append(",")
                viewModel.img.append(it)
            }
            viewModel.imageUpload += 1
            // The reply is sent once the count reaches mData.size.
            if (viewModel.mData.size == viewModel.imageUpload) addService()
        }
    }

    private fun addService() {
        // img is sent as uploadFile built it, or as the clear on confirm left it when there were
        // no images.
        viewModel.addReply(viewModel.detailsId, viewModel.describe, viewModel.img.toString()) {
            loading(context, false)
            // The dialog is closed either way; on success a toast is shown and the screen closes,
            // on failure the server's message is shown and the screen stays open.
            if (it.isIssucc) {
                R.string.replySuccess.showToast()
                finish()
            } else {
                it.msg.showToast()
            }
        }
    }

}
