/*
 * Holds the state of the feedback detail screen and refills its lists from each fetched detail,
 * passing fetch and end requests to Repository with callbacks.
 */
package com.tallaria.huiben.ui.personal.feedback.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tallaria.huiben.logic.Repository
import com.gtdev5.geetolsdk.mylibrary.beans.ImageBean
import com.gtdev5.geetolsdk.mylibrary.beans.ReplyBean
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean
import com.luck.picture.lib.entity.LocalMedia

class FeedbackDetailsViewModel: ViewModel() {
    /**
     * False until the first resume, so the screen skips one refetch.
     */
    var isLoad = false
    val imageData = ArrayList<LocalMedia>()
    var details = ServiceItemBean()
    var images = arrayListOf<ImageBean>()
    var reply = arrayListOf<ReplyBean>()
    val serviceDetail = MutableLiveData<ServiceDetailBean>()


    /**
     * Clears and refills in place because the adapters hold these same list objects; imageData
     * gets one LocalMedia per image, in order, with only the path set.
     */
    fun setShowImage(data: ServiceDetailBean) {
        reply.clear()
        reply.addAll(data.reply)

        images.clear()
        images.addAll(data.img)

        imageData.clear()
        data.img.forEach {
            val m = LocalMedia()
            m.path = it.path
            imageData.add(m)
        }

    }

    fun getServicesDetails(service_id: Int, block: (ServiceDetailBean) -> Unit) = Repository.getServicesDetails(service_id, block)
    fun endService(id: Int, block: (ResultBean) -> Unit) = Repository.endService(id, block)
}
