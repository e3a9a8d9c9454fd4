/*
 * Keeps the picked images and text of a feedback reply, and passes upload, OSS URL and reply calls
 * on to Repository. mData holds the picked LocalMedia and imageList holds their paths in the same
 * order plus an "ADD" tile, so one grid position indexes both lists. imageShow fills the lists
 * from the picker or previews a tile, and remove trims them.
 */
package com.tallaria.huiben.ui.personal.feedback.reply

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

class ReplyViewModel:ViewModel(){

    var imageUpload = 0//是否要上传图片1是有新图片2是删除图片3是无变化(问题详情里)
    var describe: String = ""//保存的描述文字

    //-------------初始化图片-----------
    val img =  StringBuilder()//图片地址
    val mData:ArrayList<LocalMedia> = ArrayList()
    val imageList:ArrayList<String> = ArrayList()
    /**
     * Seeds the grid with the "ADD" tile so an empty grid still offers the picker.
     */
    init {
        if (imageList.isEmpty()){
            imageList.add("ADD")
        }
    }
    /**
     * The position must be an image tile, since the same index is removed from both lists.
     * Removing index 0 from a full grid [a,b,c] leaves [b,c]; its last entry is not "ADD" and its
     * size is 2, so the tile comes back as [b,c,"ADD"].
     */
    fun remove(position: Int){
        imageList.removeAt(position)
        mData.removeAt(position)
        if (imageList[imageList.lastIndex] != "ADD") {
            if (imageList.size==2) imageList.add("ADD")
        }
    }
    fun imageShow(context:Context,position:Int,block: (res:Int,size:Int) -> Unit) {
        if (imageList[position] == "ADD"){
            getSelectionModel(3, context, mData).forResult(
                object : OnResultCallbackListener<LocalMedia> {
                    //选择返回成功
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        val list = analyticalSelectResults(result,context)
                        PictureThreadUtils.runOnUiThread {
                            //返回可用的图片地址集合（如果开启了压缩返回的是压缩后的地址，否则是原图地址）
                            block.invoke(1, list.size)
                            mData.clear()
                            mData.addAll(list)
                            if (mData.isNotEmpty()) {
                                val mutableList = ArrayList<String>()
                                for (media in mData) {
                                    mutableList.add(media.availablePath)
                                }
                                // The list is rebuilt from the picker result, so earlier paths are
                                // replaced rather than added to.
                                imageList.clear()
                                imageList.addAll(mutableList)
                                // Callback codes are 1 before the lists change, 2 only when the
                                // ADD tile is appended, and 3 at the end. Picking two images gives
                                // [p1,p2,"ADD"] and calls (1,2), (2,2), (3,2); picking three adds
                                // no tile and skips code 2.
                                if (imageList.size!=3) {
                                    imageList.add("ADD")
                                    block.invoke(2, list.size)
                                }
                            }
                            block.invoke(3, list.size)
                        }
                    }

                    // Cancelling leaves both lists as they were.
                    override fun onCancel() {
                    }

                })
        } else {
            //预览选择的图片
            startPreview(context,position,mData)
        }
    }


    //------------获取oss地址-----------
    fun getOssUrl(name:String) :String{
        return Repository.getOssUrl(name)
    }
    //-----------------------------------上传图片-------------------------------------
    fun uploadFile(context: Context, name:String,path:String,block: (res:String) -> Unit){
        Repository.uploadFile(context, name, path, block)
    }
    //-----------------------------------添加回复-------------------------------------
    fun addReply(serviceId:Int,reply:String,img:String,block: (resultBean: ResultBean) -> Unit){
        Repository.addReply(serviceId, reply, img, block)
    }
    //-----------问题详情---------
    var detailsId:Int = -1//问题详情id

}
