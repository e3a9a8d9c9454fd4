/*
 * Holds the login screen state and runs WeChat and SMS login. A WeChat authorization code set
 * through getAccessToken goes through switchMap into a token request, and a WXAccessToken set
 * through getUserinfo goes into a user-info request, each read from its exposed LiveData. The SMS
 * code, login, WeChat account login, update check and saved-string calls go straight to
 * Repository.
 */
package com.tallaria.huiben.ui.personal.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.logic.wx.WXRepository
import com.tallaria.huiben.logic.wx.model.WXAccessToken
import com.tallaria.huiben.logic.wx.model.WXUserinfo
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils

class LogInViewModel:ViewModel(){
    /* ---------------- ↓↓↓↓↓    获取短信登录jiekou 必要字段  ↓↓↓↓↓ ------------------ */
    //登录/注册页面显示状态
    var changeIcon = 0
    //是否显示加载动画
    var loadIsShow = false
    var isWX = true//是否是微信登录
    var code = ""
    var phone = ""
    /* ---------------- ↓↓↓↓↓    获取获取微信openid 必要字段  ↓↓↓↓↓ ------------------ */
    // 微信APPID
    private var appId = ""
    // 秘钥
    private var secret = ""
    // 微信授权code
    private val wxAccessTokenLiveData = MutableLiveData<String>()
    // 当code发生变化时，网络请求获取最新的AccessToken的LiveData对象
    val accessTokenLiveData = Transformations.switchMap(wxAccessTokenLiveData) { it: String ->
        WXRepository.getAccessToken(appId, secret, it)
    }

    /**
     * appId and secret are read from DataSaveUtils when the model is built; getAccessToken
     * overwrites them with its arguments, which default to the same sources.
     */
    init {
        appId = DataSaveUtils.getInstance().wxId
        secret = DataSaveUtils.getInstance().update.config.wxsecret
    }
    //---------------请求openid---------------
    fun getAccessToken(
        code: String,// 微信授权code
        appId: String = DataSaveUtils.getInstance().wxId,
        secret: String = DataSaveUtils.getInstance().update.config.wxsecret
    ) {
        // The fields are set before the code is posted because the switchMap lambda reads appId
        // and secret only when wxAccessTokenLiveData changes. Assigning value must happen on the
        // main thread, and each new code replaces the earlier request's LiveData, so observers see
        // only the latest result.
        this.appId = appId
        this.secret = secret
        wxAccessTokenLiveData.value = code
    }


    /* ---------------- ↓↓↓↓↓ 请求用户信息 必要字段 ↓↓↓↓↓ --------------------- */
    // 登陆凭证（access_token 和 openid）
    private val wxUserinfoLiveData = MutableLiveData<WXAccessToken>()
    /**
     * Runs a user-info request with the openid and access_token of each WXAccessToken passed to
     * getUserinfo; a newer token drops the earlier request's source.
     */
    val userinfoLiveData = Transformations.switchMap(wxUserinfoLiveData){
        WXRepository.getUserinfo(it.openid,it.access_token)
    }
    //---------------请求用户信息---------------
    fun getUserinfo(accessToken : WXAccessToken) {
        wxUserinfoLiveData.value = accessToken
    }
    // 获取验证码
    fun getVarCode(tel: String, tpl: String, block : (res:ResultBean) -> Unit){
        Repository.getVarCode(tel,tpl,block)
    }
    // 登录
    fun userLogin(tel:String,smsCode:String,smsKey:String,block : (res:LoginInfoBean) -> Unit){
        Repository.userLogin(tel,smsCode,smsKey,block)
    }
    // 微信登录
    fun wXLogin(open_id:String,nickname:String,sex:String,headUrl:String,block : (res:LoginInfoBean) -> Unit){
        Repository.wXLogin(open_id,nickname,sex,headUrl,block)
    }
    // 检查更新
    fun update(block : () -> Unit){
        Repository.update(block)
    }
    fun getSaveStringConstans(constans:String): String{
        return Repository.getSaveStringConstans(constans)
    }
    fun saveStringConstans(constans:String,result: String){
        Repository.saveStringConstans(constans,result)
    }

}
