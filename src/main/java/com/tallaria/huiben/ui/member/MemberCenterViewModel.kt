/*
 * Holds the member-center screen's state: the goods list copied from DataSaveUtils and sorted by
 * price, plus flags for registration, VIP status, the chosen item index and the pay way. Update
 * and payment calls go straight to Repository with the caller's callbacks.
 */
package com.tallaria.huiben.ui.member

import androidx.lifecycle.ViewModel
import com.tallaria.huiben.logic.Repository
import com.gtdev5.geetolsdk.mylibrary.beans.ApliyBean
import com.gtdev5.geetolsdk.mylibrary.beans.Gds
import com.gtdev5.geetolsdk.mylibrary.beans.OdResultBean
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils

class MemberCenterViewModel: ViewModel() {

    private val gdsData = ArrayList<Gds>()
    val getGds: ArrayList<Gds>
        get() = gdsData
    var isRegister: Boolean = false
    var isVip: Boolean = false
    var loginPaySwt: Boolean = false
    var select = 0

    var isFirst = true
    var name = ""
    var isShowWxPay = true
    /**
     * Starts as "pay_way_zfb"; VipPriceAdapter shows price for this value and xwprice for any
     * other.
     */
    var payWay = "pay_way_zfb"

    init {
        gdsData.addAll(DataSaveUtils.getInstance().allGds)
        //根据价格高低排序
        if (gdsData.size>1){
            // Sorts descending by the price's number, so the adapter's position 0 holds the
            // dearest item.
            gdsData.sortByDescending {
                it.price.toDouble()
            }
        }

    }

    fun update(onFaule:()->Unit) {
        Repository.update(onFaule)
    }

    fun payWayZfb(proid: Int, onResult:(ApliyBean)->Unit) {
        Repository.payWayZfb(proid,onResult)
    }

    fun payWayWX(proid: Int, onResult: (OdResultBean)->Unit) {
        Repository.payWayWX(proid,onResult)
    }
}
