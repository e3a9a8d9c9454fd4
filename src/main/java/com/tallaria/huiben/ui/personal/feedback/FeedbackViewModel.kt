/*
 * Keeps a page cursor for fetching service items from Repository ten at a time. initPage resets it
 * to page 1 without fetching, addPage advances then fetches, and callers fill serviceList
 * themselves.
 */
package com.tallaria.huiben.ui.personal.feedback

import androidx.lifecycle.ViewModel
import com.tallaria.huiben.logic.Repository
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean

class FeedbackViewModel : ViewModel() {
    val serviceList = ArrayList<ServiceItemBean>()
    private val limit = 10
    private var page = 1
    fun addPage(block: (ListResultBean<ServiceItemBean>) -> Unit) {
        page++
        getServices(block)
    }

    fun initPage() {
        page = 1
    }

    fun getServices(block: (ListResultBean<ServiceItemBean>) -> Unit) {
        Repository.getServices(page, limit, block)
    }
}
