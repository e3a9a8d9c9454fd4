/*
 * Lists one type's stories, each with a cover, a title and a badge shown only to users who are not
 * VIP, and highlights one selected row. The selection is an index into data. setItemSel stores it
 * and redraws every row, while setSel only stores it, so the change shows on the next bind.
 */
package com.tallaria.huiben.ui.listening

import android.annotation.SuppressLint
import android.view.View

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.AdapterStoryBinding
import com.tallaria.huiben.model.ListeningStory
import com.tallaria.huiben.utils.kt.getBinding
import com.tallaria.huiben.utils.kt.getGradient
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils

class StoryAdapter(type: ArrayList<ListeningStory.Story>) :
    BaseQuickAdapter<ListeningStory.Story, BaseViewHolder>(R.layout.adapter_story, type), LoadMoreModule {

    private var selPosition = -1

    @SuppressLint("ResourceType")
    override fun convert(holder: BaseViewHolder, item: ListeningStory.Story) {
        val binding = holder.getBinding(AdapterStoryBinding::bind)
        // -1 means no selection. Otherwise, every row whose item equals the story at selPosition
        // shows both highlight views.
        if (selPosition != -1) {
            binding.imageSelectedBg.visibility =
                if (data[selPosition] == item) View.VISIBLE else View.GONE
            binding.imageSelected.visibility =
                if (data[selPosition] == item) View.VISIBLE else View.GONE
        } else {
            binding.imageSelectedBg.visibility = View.GONE
            binding.imageSelected.visibility = View.GONE
        }

        Glide.with(context).load(item.img_url).into(binding.image)
        // The VIP check runs on each bind, so a redraw picks up a changed VIP state.
        binding.directionalDash.visibility =
            if (DataSaveUtils.getInstance().isVip()) View.GONE else View.VISIBLE
        binding.directionalDash.background =
            getGradient(0, R.color.label2, 0, 0, 12f)
        binding.name.text = item.title
    }

    fun setItemSel(selPosition: Int) {
        this.selPosition = selPosition
        notifyDataSetChanged()
    }

    fun setSel(selPosition: Int) {
        this.selPosition = selPosition
    }
}
