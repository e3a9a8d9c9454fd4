/*
 * Keeps the logout screen's step, code, phone and openId as plain mutable fields and passes every
 * call on to Repository: verification code request, logout by phone or WeChat openId, and reading
 * or saving stored constants. Nothing here reads those four fields.
 */
package com.tallaria.huiben.ui.personal.logout

import androidx.lifecycle.ViewModel
import com.tallaria.huiben.logic.Repository
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean

class LogoutViewModel : ViewModel() {

    var step = ""
    var code = ""
    var phone = ""
    var openId = ""

    /**
     * Callers may omit tpl and get the fixed template id.
     */
    fun getVarCode(tel: String,tpl:String ="STP_143624",block: (ResultBean) -> Unit) = Repository.getVarCode(tel,tpl,block)

    fun userLogout(tel: String, smscode: String, smskey: String, block: (ResultBean) -> Unit)
        = Repository.userLogout(tel,smscode,smskey,block)

    fun userWechatLogout(openId: String, block: (ResultBean) -> Unit)
        = Repository.userWechatLogout(openId,block)

    fun getSaveStringConstans(constans: String) :String = Repository.getSaveStringConstans(constans)

    fun saveStringConstans(constans: String,result:String)
        = Repository.saveStringConstans(constans,result)

    fun saveBooleanConstans(constans: String,result:Boolean)
        = Repository.saveBooleanConstans(constans,result)
}
