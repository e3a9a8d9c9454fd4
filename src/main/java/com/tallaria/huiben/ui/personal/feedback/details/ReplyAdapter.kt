/*
 * Binds each ReplyBean of a feedback thread into one row. Type 1 shows the user's own block and
 * type 2 shows the service block; any other type changes no view. Own replies that carry images
 * get a one-row strip of ImageShowAdapter thumbnails. Tapping a thumbnail opens a preview whose
 * media list getImageData builds, turning each stored path into a local file path or a remote
 * address. Because holders are reused, each bind sets the visibility of both blocks and of the
 * strip again.
 */
package com.tallaria.huiben.ui.personal.feedback.details

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.AdapterReplyBinding
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.ui.pictureselect.ImageShowAdapter
import com.tallaria.huiben.utils.kt.getBinding
import com.tallaria.huiben.utils.kt.getGradient
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.picture.startPreview
import com.tallaria.huiben.view.SpacesItemDecoration
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

class ReplyAdapter(data: ArrayList<ReplyBean>) : BaseQuickAdapter<ReplyBean, BaseViewHolder>(R.layout.adapter_reply, data) {
    override fun convert(holder: BaseViewHolder, item: ReplyBean) {
        val binding = holder.getBinding(AdapterReplyBinding::bind)

        when (item.type) {
            1 -> {
                binding.my.visibility = View.VISIBLE
                binding.service.visibility = View.GONE
                binding.myReplyName.text = getResources(R.string.my)
                binding.myReplyTime.text = item.addtime
                binding.myReplyContent.text = item.describe
                binding.myReplyLayout.background = getGradient(0, R.color.white, 2, R.color.textTitle, 16F)
                // The image strip is set up only when the reply has images; otherwise it is
                // hidden, as the holder may have shown another reply's images.
                binding.myReplyImage.visibility = View.GONE
                if (item.img.isNotEmpty()) {
                    binding.myReplyImage.apply {
                        visibility = View.VISIBLE
                        // Horizontal with a single span, so thumbnails lie in one row that scrolls
                        // sideways.
                        layoutManager =
                            GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false)
                        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                        // The recycled RecyclerView keeps its decorations between binds, so
                        // spacing is added only the first time; adding it on every bind would
                        // widen the gaps each time the holder is reused.
                        if (itemDecorationCount == 0) addItemDecoration(SpacesItemDecoration(padding = 4F))
                        val adapter = ImageShowAdapter(item.img as ArrayList<ImageBean>)
                        // The listener captures this item's img list, and position indexes the
                        // preview list that getImageData builds from that same list in the same
                        // order.
                        adapter.setOnItemClickListener { _, _, position: Int ->
                            adapter.context.startPreview(position, getImageData(item.img))
                        }
                        this.adapter = adapter
                    }
                }
            }
            2 -> {
                binding.service.visibility = View.VISIBLE
                binding.my.visibility = View.GONE
                binding.serviceReplyName.text = getResources(R.string.serviceReply)
                binding.serviceReplyTime.text = item.addtime
                binding.serviceReplyContent.text = item.describe
                binding.serviceReplyContent.background = getGradient(0, R.color.white, 2, R.color.textTitle, 16F)
            }
        }
    }

    /**
     * 将回复图片转换为预览用的媒体列表，本地不存在的文件使用 OSS 地址
     */
    private fun getImageData(images: List<ImageBean>): ArrayList<LocalMedia> {
        val list = ArrayList<LocalMedia>()
        images.forEach {
            val media = LocalMedia()
            media.path = if (File(it.path).isFile)
                it.path
            else
                Repository.getOssUrl(it.path.split("/")[it.path.split("/").lastIndex])
            list.add(media)
        }
        return list
    }
}
