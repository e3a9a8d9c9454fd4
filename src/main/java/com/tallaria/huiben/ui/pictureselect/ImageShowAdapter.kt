/*
 * Displays ImageBean pictures with no child clicks registered. A path that names an existing local
 * file is loaded directly. Any other path is treated as remote, and only its last segment goes to
 * Repository.getOssUrl.
 */
package com.tallaria.huiben.ui.pictureselect

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.AdapterImageSelectBinding
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.utils.kt.getBinding
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean
import java.io.File

class ImageShowAdapter(data: ArrayList<ImageBean>) :
    BaseQuickAdapter<ImageBean, BaseViewHolder>(
        R.layout.adapter_image_select,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: ImageBean) {
        val binding = holder.getBinding(AdapterImageSelectBinding::bind)
        // isFile is also false for directories and missing files. For example, "a/b/c.jpg" sends
        // c.jpg, and a path without "/" is sent whole.
        if (File(item.path).isFile) {
            Glide.with(context).load(item.path).into(binding.image)
        } else {
            // Not a local file: load the remote copy by its file name
            Glide.with(context)
                .load(
                    Repository.getOssUrl(
                        item.path.split("/")[item.path.split("/").lastIndex]
                    )
                )
                .into(binding.image)
        }

    }
}
