/*
 * Keeps the state of a feedback form with up to three pictures and hands network work to
 * Repository. imageList holds one path per picture in mData at the same index, plus a trailing
 * "ADD" entry while fewer than three are chosen, so a tapped position can be used on both lists.
 * imageShow opens the picker or a preview, and the picker result replaces both lists on the UI
 * thread.
 */
package com.tallaria.huiben.ui.personal.feedback.add

import android.content.Context
import androidx.lifecycle.ViewModel
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.utils.picture.analyticalSelectResults
import com.tallaria.huiben.utils.picture.getSelectionModel
import com.tallaria.huiben.utils.picture.startPreview
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.thread.PictureThreadUtils

class AddFeedbackViewModel : ViewModel() {
    var title: String = ""
    var type: String = ""
    var describe: String = ""
    val img = StringBuilder()
    val mData = ArrayList<LocalMedia>()
    val imageList = ArrayList<String>()

    var imageUpload: Int = 0

    init {
        // "ADD" marks the slot for picking more pictures
        if (imageList.isEmpty()) {
            imageList.add("ADD")
        }
    }


    /**
     * 移除
     */
    fun remove(position: Int) {
        imageList.removeAt(position)
        mData.removeAt(position)
        // Only appends "ADD" when exactly two pictures remain, which happens after removing one of
        // three; e.g. three paths, remove index 0, two left, "ADD" added. With fewer pictures
        // "ADD" is already last.
        if (imageList[imageList.lastIndex] != "ADD" && imageList.size == 2) {
            imageList.add("ADD")
        }
    }

    /**
     * 图片预览/选择
     */
    fun imageShow(context: Context, position: Int, block: (Int,Int) -> Unit) {
        // Tapping the "ADD" slot opens the picker with mData preselected. Any other position
        // previews the picture at that same index in mData.
        if (imageList[position] == "ADD") {
            getSelectionModel(
                3,
                context,
                mData
            )
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        val list = analyticalSelectResults(result, context)
                        PictureThreadUtils.runOnUiThread {
                            // block gets a phase code and the count: 1 before the lists change, 2
                            // when an "ADD" slot was appended, 3 at the end.
                            block(1,list.size)
                            mData.clear()
                            mData.addAll(list)
                            if (mData.isNotEmpty()) {
                                imageList.clear()
                                for (media in mData) {
                                    imageList.add(media.availablePath)
                                }
                                // Three chosen pictures fill every slot, so no "ADD" is appended.
                                if (imageList.size != 3) {
                                    imageList.add("ADD")
                                    block(2,list.size)
                                }
                            }
                            block(3,list.size)
                        }
                    }

                    override fun onCancel() {}
                })
        } else {
            startPreview(context, position, mData)
        }
    }

    fun getOssUrl(name: String) = Repository.getOssUrl(name)

    fun uploadFile(context: Context, name: String, path: String,block: (String) -> (Unit)) =
        Repository.uploadFile(context, name, path, block)

    fun addService(
        title: String,
        type: String,
        describe: String,
        img: String,
        block: (result: ResultBean) -> (Unit)
    ) = Repository.addService(title, type, describe, img, block)
}
