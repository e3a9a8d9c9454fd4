/*
 * Binds image path strings to grid cells and treats the literal entry "ADD" as the add-picture
 * tile, drawn from a bundled image. The delete view is registered for child clicks, so taps on it
 * reach the host through the adapter's child-click listener.
 */
package com.tallaria.huiben.ui.pictureselect

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.AdapterImageSelectBinding
import com.tallaria.huiben.utils.kt.getBinding

class ImageSelectAdapter(data: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_image_select,data) {

    init {
        addChildClickViewIds(R.id.delete)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val binding = holder.getBinding(AdapterImageSelectBinding::bind)
        // The ADD tile hides delete, so it cannot be removed that way.
        binding.delete.visibility = if (item=="ADD") View.GONE else View.VISIBLE
        if (item!="ADD"){
            Glide.with(context).load(item).into(binding.image)
        }else{
            Glide.with(context).load(R.mipmap.img_add_image).into(binding.image)
        }
    }
}
