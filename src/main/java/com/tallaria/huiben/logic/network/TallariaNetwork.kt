/*
 * Sends the app's picture-book, feedback, payment, update, news and login requests through one
 * shared HttpUtils instance, and uploads or deletes files through the Ali OSS tool, handing each
 * typed result to a block the caller supplies. The app's own endpoints are reached by joining
 * Constant.APIURL with a method-name constant and posting the SDK's common parameter map plus any
 * per-call fields. Other calls use dedicated HttpUtils methods that build their own parameters.
 * Every HttpUtils callback here sends onRequestBefore, onFailure and onError to the three private
 * handlers at the end, so a change to those handlers affects every request. The only object held
 * is the HttpUtils instance; everything else is a constant.
 */
package com.tallaria.huiben.logic.network

import android.content.Context
import com.tallaria.huiben.d
import com.tallaria.huiben.e
import com.tallaria.huiben.logic.download.DownloadUtils
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.logic.model.BookBindType
import com.tallaria.huiben.logic.model.BookType
import com.tallaria.huiben.utils.kt.showToast
import com.gtdev5.geetolsdk.mylibrary.beans.ApliyBean
import com.gtdev5.geetolsdk.mylibrary.beans.DataResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean
import com.gtdev5.geetolsdk.mylibrary.beans.OdResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback
import com.gtdev5.geetolsdk.mylibrary.http.HttpUtils
import com.gtdev5.geetolsdk.mylibrary.util.AliOssAdvanceTool
import com.gtdev5.geetolsdk.mylibrary.util.MapUtils
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import okhttp3.Request
import okhttp3.Response

/**
 * Wrapper over the SDK's HttpUtils and Ali OSS tool. Results reach the caller only through each
 * block and only on success; request failures and server errors go to the private handlers at the
 * bottom, which log them and show their message in a toast, and OSS failures end in a toast.
 */
object TallariaNetwork {

    /**
     * Fetched once when the object is first used, and shared by every request method below.
     */
    private val networkCreator: HttpUtils = HttpUtils.getInstance()

    /**
     * 文件下载
     * @param url  资源路径
     * @param saveDir 保存路径
     */
    fun fileDownload(url: String, saveDir: String, listener: DownloadUtils.OnDownloadListener) {
        // Delegates entirely to DownloadUtils. Progress, completion and errors reach the caller
        // only through the listener, not through the handlers at the bottom of this object.
        DownloadUtils.download(url, saveDir, listener)
    }

    //==========================即时绘本==========================
    private const val GET_BOOK_ALL = "cloud.huiben.book_gets_all"  //获取绘本列表

    /**
     * Posts only the common parameter map. This is the one request that also logs at start and on
     * success, through d().
     */
    fun getBookAll(block: (ArrayList<Book>) -> Unit) {
        val url = Constant.APIURL + GET_BOOK_ALL
        // The generic type given to BaseCallback tells the SDK what to parse the body into. The
        // list arrives wrapped in DataResultBean and is unwrapped before block runs.
        networkCreator.post(url, MapUtils.getCurrencyMap(), object : BaseCallback<DataResultBean<ArrayList<Book>>>() {
            override fun onSuccess(response: Response, bean: DataResultBean<ArrayList<Book>>) {
                d("------------获取数据成功------------")
                // When data is null, block is silently skipped and no error handler runs, so a
                // caller waiting on block gets no signal.
                bean.data?.let {
                    block.invoke(bean.data)
                }
            }

            override fun onRequestBefore() {
                d("------------开始获取数据------------")
                requestBefore()
            }

            override fun onFailure(request: Request, e: java.lang.Exception) {
                failure(request, e)
            }

            // onFailure receives only the Request, since no response arrived. onError receives the
            // Response and an error code, and that case goes to error() below.
            override fun onError(response: Response, errorCode: Int, e: java.lang.Exception) {
                error(response, errorCode, e)
            }
        })
    }

    //==========================类型:cloud.huiben.gate_gets_all=========================
    private const val GET_BOOK_TYPE_ALL = "cloud.huiben.gate_gets_all"  //获取绘本类型列表

    /**
     * Same pattern as getBookAll, with the same null-data skip, but for the book type list and
     * without logging.
     */
    fun getBookTypeAll(block: (ArrayList<BookType>) -> Unit) {
        val url = Constant.APIURL + GET_BOOK_TYPE_ALL
        networkCreator.post(url, MapUtils.getCurrencyMap(), object : BaseCallback<DataResultBean<ArrayList<BookType>>>() {
            override fun onSuccess(response: Response, bean: DataResultBean<ArrayList<BookType>>) {
                bean.data?.let {
                    block.invoke(bean.data)
                }
            }

            override fun onRequestBefore() {
                requestBefore()
            }

            override fun onFailure(request: Request, e: java.lang.Exception) {
                failure(request, e)
            }

            override fun onError(response: Response, errorCode: Int, e: java.lang.Exception) {
                error(response, errorCode, e)
            }
        })
    }

    //==========================年龄:cloud.huiben.band_gets_all=========================
    private const val GET_BOOK_BAND_TYPE_ALL = "cloud.huiben.band_gets_all"  //获取绘本年龄段列表

    /**
     * Same pattern again, for the age-band list. Null data means block never runs.
     */
    fun getBookBindTypeAll(block: (ArrayList<BookBindType>) -> Unit) {
        val url = Constant.APIURL + GET_BOOK_BAND_TYPE_ALL
        networkCreator.post(url, MapUtils.getCurrencyMap(), object : BaseCallback<DataResultBean<ArrayList<BookBindType>>>() {
            override fun onSuccess(response: Response, bean: DataResultBean<ArrayList<BookBindType>>) {
                bean.data?.let {
                    block.invoke(bean.data)
                }
            }

            override fun onRequestBefore() {
                requestBefore()
            }

            override fun onFailure(request: Request, e: java.lang.Exception) {
                failure(request, e)
            }

            override fun onError(response: Response, errorCode: Int, e: java.lang.Exception) {
                error(response, errorCode, e)
            }
        })
    }

    //==========================增加阅读量==========================
    private const val ADD_BOOK_READ = "cloud.huiben.book_read_add"  //增加阅读量

    /**
     * Fields go into a new HashMap rather than into the map getCurrencyMap returns. book_id is set
     * after putAll, so if the common map ever held the same key, the per-call value would win.
     */
    fun addBookRead(bookId: String, block: (ResultBean) -> Unit) {
        val url = Constant.APIURL + ADD_BOOK_READ
        val add = HashMap<String, String>()
        add.putAll(MapUtils.getCurrencyMap())
        add["book_id"] = bookId
        networkCreator.post(url, add, getCallback(block))
    }

    //==========================设置下载路径==========================
    private const val SET_BOOK_DOWN = "cloud.huiben.book_set_down"  //设置下载路径

    /**
     * Same map-building order as addBookRead, plus "down" carrying the given path. Both per-call
     * keys override any common key of the same name.
     */
    fun setBookDown(bookId: String, path: String, block: (ResultBean) -> Unit) {
        val url = Constant.APIURL + SET_BOOK_DOWN
        val add = HashMap<String, String>()
        add.putAll(MapUtils.getCurrencyMap())
        add["book_id"] = bookId
        add["down"] = path
        networkCreator.post(url, add, getCallback(block))
    }

    //==========================获取下载信息==========================
    private const val GET_BOOK_DOWN = "cloud.huiben.book_get_down"  //获取下载信息

    /**
     * Unlike the list calls above, bean.data is handed to block with no null filtering.
     */
    fun getBookDown(bookId: String, block: (String) -> Unit) {
        val url = Constant.APIURL + GET_BOOK_DOWN
        val add = HashMap<String, String>()
        add.putAll(MapUtils.getCurrencyMap())
        add["book_id"] = bookId
        networkCreator.post(url, add, object : BaseCallback<DataResultBean<String>>() {
            override fun onSuccess(response: Response, bean: DataResultBean<String>) {
                block.invoke(bean.data)
            }

            override fun onRequestBefore() {
                requestBefore()
            }

            override fun onFailure(request: Request, e: java.lang.Exception) {
                failure(request, e)
            }

            override fun onError(response: Response, errorCode: Int, e: java.lang.Exception) {
                error(response, errorCode, e)
            }
        })
    }

    //==========================获取问题反馈列表==========================
    fun getServices(page: Int, limit: Int, block: (ListResultBean<ServiceItemBean>) -> Unit) {
        // page and limit go straight to the SDK. The whole ListResultBean reaches block without
        // being unwrapped, so the caller reads the list and any paging fields from it.
        networkCreator.postGetServices(page, limit, object : BaseCallback<ListResultBean<ServiceItemBean>>() {
            override fun onSuccess(response: Response, bean: ListResultBean<ServiceItemBean>) {
                block.invoke(bean)
            }

            override fun onRequestBefore() {
                requestBefore()
            }

            override fun onFailure(request: Request, e: java.lang.Exception) {
                failure(request, e)
            }

            override fun onError(response: Response, errorCode: Int, e: java.lang.Exception) {
                error(response, errorCode, e)
            }
        })
    }

    //==========================添加问题反馈==========================
    fun addService(title: String, type: String, describe: String, img: String, block: (ResultBean) -> Unit) {
        // The SDK call takes describe before type, the reverse of this method's own parameter
        // order. Callers pass them in this method's order.
        networkCreator.postAddService(title, describe, type, img, getCallback(block))
    }

    //==========================获取问题反馈详情==========================
    fun getServicesDetails(serviceId: Int, block: (ServiceDetailBean) -> Unit) {
        //详情
        networkCreator.postGetServicesDetails(serviceId, object : BaseCallback<DataResultBean<ServiceDetailBean>>() {
            // Unwraps DataResultBean and passes only the detail bean, with no null check on data.
            override fun onSuccess(response: Response, bean: DataResultBean<ServiceDetailBean>) {
                block.invoke(bean.data)
            }

            override fun onRequestBefore() {
                requestBefore()
            }

            override fun onFailure(request: Request, e: java.lang.Exception) {
                failure(request, e)
            }

            override fun onError(response: Response, errorCode: Int, e: java.lang.Exception) {
                error(response, errorCode, e)
            }
        })
    }

    //==========================添加问题回复==========================
    fun addReply(serviceId: Int, reply: String, img: String, block: (ResultBean) -> Unit) {
        // Replies share the generic ResultBean callback, so a server error surfaces as a toast,
        // not through block.
        networkCreator.postAddRepley(serviceId, reply, img, getCallback(block))
    }

    //==========================结束问题反馈==========================
    fun endService(id: Int, block: (ResultBean) -> Unit) {
        // Ends the feedback thread with the given id. As with the other ResultBean calls, only
        // success reaches block.
        networkCreator.postEndService(id, getCallback(block))
    }

    /**
     * 上传文件  阿里云
     * @param context 上下文
     * @param name 文件名
     * @param path 本地路径
     */
    fun uploadFile(context: Context, name: String, path: String, block: (String) -> Unit) {
        // bucketName is read through a safe call, so when no OSS parameters are set the tool
        // receives a null bucket. The empty lambda is the progress callback, which this method
        // ignores.
        AliOssAdvanceTool.getInstance(context).uploadFile(
            Utils.getAliOssParam()?.bucketName,
            name,
            path, {}, //暂无进度
            object : AliOssAdvanceTool.OssCallBack {
                // The success string from the tool is forwarded unchanged.
                override fun onSuccess(success: String) {
                    block.invoke(success)
                }

                // On failure the message is logged and shown as a toast, and block gets an empty
                // string so the caller can stop waiting.
                override fun onFailure(failure: String) {
                    d("上传失败-------$failure")
                    showToast(failure)
                    block.invoke("")
                }
            })
    }

    /**
     * 删除阿里云文件
     * @param context 上下文
     * @param name 文件名
     */
    fun deleteFile(context: Context, name: String, block: (String) -> Unit) {
        // On failure only a toast is shown and block is never called, unlike uploadFile, which
        // signals failure with an empty string.
        AliOssAdvanceTool.getInstance(context).deleteFile(name, object : AliOssAdvanceTool.OssCallBack {
            override fun onSuccess(success: String) {
                block.invoke(success)
            }

            override fun onFailure(failure: String) {
                showToast(failure)
            }
        })
    }

    /**
     * 支付宝下单
     */
    fun payWayZfb(pid: Int, block: (ApliyBean) -> Unit) {
        // Differs from payWayWX only in the fourth PostOdOrder argument (2 here, 1 there) and in
        // the bean type parsed. The other arguments are the same fixed values in both calls.
        networkCreator.PostOdOrder(1, pid, 0f, 2, object : BaseCallback<ApliyBean>() {
            override fun onSuccess(response: Response, bean: ApliyBean) {
                block.invoke(bean)
            }

            override fun onRequestBefore() {
                requestBefore()
            }

            override fun onFailure(request: Request, e: java.lang.Exception) {
                failure(request, e)
            }

            override fun onError(response: Response, errorCode: Int, e: java.lang.Exception) {
                error(response, errorCode, e)
            }
        })
    }

    /**
     * 微信下单
     */
    fun payWayWX(pid: Int, block: (OdResultBean) -> Unit) {
        // Same order call as payWayZfb, with 1 as the fourth argument, and the result parsed as
        // OdResultBean.
        networkCreator.PostOdOrder(1, pid, 0f, 1, object : BaseCallback<OdResultBean>() {
            override fun onSuccess(response: Response, bean: OdResultBean) {
                block.invoke(bean)
            }

            override fun onRequestBefore() {
                requestBefore()
            }

            override fun onFailure(request: Request, e: java.lang.Exception) {
                failure(request, e)
            }

            override fun onError(response: Response, errorCode: Int, e: java.lang.Exception) {
                error(response, errorCode, e)
            }
        })
    }

    /**
     * 检测更新
     */
    fun update(block: (UpdateBean) -> Unit) {
        // The whole UpdateBean goes to block. Deciding whether an update applies is left to the
        // caller.
        networkCreator.postUpdate(object : BaseCallback<UpdateBean>() {
            override fun onSuccess(response: Response, bean: UpdateBean) {
                block.invoke(bean)
            }

            override fun onRequestBefore() {
                requestBefore()
            }

            override fun onFailure(request: Request, e: java.lang.Exception) {
                failure(request, e)
            }

            override fun onError(response: Response, errorCode: Int, e: java.lang.Exception) {
                error(response, errorCode, e)
            }
        })
    }

    /**
     * 最新资讯
     */
    fun getNews(block: (GetNewBean) -> Unit) {
        // Passes the full GetNewBean through. Failures follow the shared toast path.
        networkCreator.postNews(object : BaseCallback<GetNewBean>() {
            override fun onSuccess(response: Response, bean: GetNewBean) {
                block.invoke(bean)
            }

            override fun onRequestBefore() {
                requestBefore()
            }

            override fun onFailure(request: Request, e: java.lang.Exception) {
                failure(request, e)
            }

            override fun onError(response: Response, errorCode: Int, e: java.lang.Exception) {
                error(response, errorCode, e)
            }
        })
    }

    /**
     * =====================用户模块============================
     */
    private const val USER_LOGOUT = "sms.userlogout"
    /**
     * Like USER_LOGOUT, this is joined directly to Constant.APIURL when the request is built.
     */
    private const val USER_WECHAT_LOGOUT = "user_wechat_logout" //微信注销

    /**
     * 获取验证码
     * @param tel 手机号
     * @param tpl 渠道标识
     */
    fun getVarCode(tel: String, tpl: String, block: (ResultBean) -> Unit) {
        //手机号,渠道标识,模板
        networkCreator.getVarCode(tel, tpl, "", getCallback(block))
    }

    /**
     * 用户登录
     */
    fun userLogin(tel: String, smsCode: String, smsKey: String, block: (LoginInfoBean) -> Unit) {
        // The phone number, SMS code and SMS key are handed to the SDK's code-login call. The
        // parsed LoginInfoBean goes to block only on success.
        networkCreator.userCodeLogin(tel, smsCode, smsKey, object : BaseCallback<LoginInfoBean>() {
            override fun onSuccess(response: Response, bean: LoginInfoBean) {
                block.invoke(bean)
            }

            override fun onRequestBefore() {
                requestBefore()
            }

            override fun onFailure(request: Request, e: java.lang.Exception) {
                failure(request, e)
            }

            // A rejected login, for example one with a wrong SMS code, would arrive here when the
            // server answers with an error. In that case the user sees the exception message as a
            // toast.
            override fun onError(
                response: Response, errorCode: Int, e: java.lang.Exception
            ) {
                error(response, errorCode, e)
            }
        })
    }

    /**
     * 微信登录
     */
    fun wXLogin(
        open_id: String, nickname: String, sex: String, headUrl: String, block: (LoginInfoBean) -> Unit
    ) {
        /**
         * 微信注册的唯一标识，类似于手机号码的用户号码
         * 微信用户昵称
         * 微信用户性别
         * 微信用户头像地址url
         */
        networkCreator.wechatLogin(open_id, nickname, sex, headUrl, object : BaseCallback<LoginInfoBean>() {
            // Forwards the WeChat identity fields in the order the SDK expects and returns the
            // parsed LoginInfoBean.
            override fun onSuccess(response: Response, bean: LoginInfoBean) {
                block.invoke(bean)
            }

            override fun onRequestBefore() {
                requestBefore()
            }

            override fun onFailure(request: Request, e: java.lang.Exception) {
                failure(request, e)
            }

            override fun onError(response: Response, errorCode: Int, e: java.lang.Exception) {
                error(response, errorCode, e)
            }
        })
    }

    /**
     * 用户注销
     */
    fun userLogout(tel: String, smscode: String, smskey: String, block: (ResultBean) -> Unit) {
        // Parameters come from MapUtils.getUserCodeLogin built from the three SMS values, not from
        // the common map plus added fields.
        networkCreator.post(
            Constant.APIURL + USER_LOGOUT,
            MapUtils.getUserCodeLogin(tel, smscode, smskey),
            getCallback(block)
        )
    }

    /**
     * 微信注销
     * @param openId 微信用户 唯一标识
     */
    fun userWechatLogout(openId: String, block: (ResultBean) -> Unit) {
        // Builds the parameters the same way as addBookRead, with open_id as the only per-call
        // key.
        val url = Constant.APIURL + USER_WECHAT_LOGOUT
        val add = HashMap<String, String>()
        add.putAll(MapUtils.getCurrencyMap())
        add["open_id"] = openId
        networkCreator.post(url, add, getCallback(block))
    }

    /**
     * Shared factory for every endpoint whose answer is a plain ResultBean. Each call builds a new
     * anonymous callback, so no state passes between requests.
     */
    private fun getCallback(block: (ResultBean) -> Unit): BaseCallback<ResultBean> {
        return object : BaseCallback<ResultBean>() {
            override fun onSuccess(response: Response, bean: ResultBean) {
                block.invoke(bean)
            }

            override fun onRequestBefore() {
                requestBefore()
            }

            override fun onFailure(request: Request, e: java.lang.Exception) {
                failure(request, e)
            }

            override fun onError(response: Response, errorCode: Int, e: java.lang.Exception) {
                error(response, errorCode, e)
            }
        }
    }

    fun getOssUrl(name: String): String {
        return if (Utils.getAliOssParam() != null) {
            "http://" + Utils.getAliOssParam().bucketName + "." + Utils.getAliOssParam().endpoint + "/" + name
        } else {
            ""
        }
    }

    /**
     * Logs the code, request URL and message through the e() extension. The toast falls back to
     * the numeric code when the exception has no message, so errorCode 500 with a null message
     * shows "500".
     */
    private fun error(response: Response, errorCode: Int, e: Exception) {
        "请求错误 $errorCode ${response.request.url}: ${e.message}".e()
        (e.message ?: "$errorCode").showToast()
    }

    /**
     * When the exception has no message, the toast shows the request URL instead, so the user
     * always sees some text.
     */
    private fun failure(request: Request, e: Exception) {
        "请求失败 ${request.url}: ${e.message}".e()
        (e.message ?: request.url.toString()).showToast()
    }

    /**
     * Runs before every request built here. Adding work such as a loading indicator would affect
     * every call at once.
     */
    private fun requestBefore() {}

}
