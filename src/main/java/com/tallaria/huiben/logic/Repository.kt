/*
 * Repository is one front for the app's data sources. Remote calls go to TallariaNetwork and hand
 * their result to a callback, and local reads and writes go to DatabaseDao, StringResourcesDao,
 * ConstansDao and StoryDao. The book sync methods (saveData and the Context overload of
 * getBookAll) run on a new thread. Each one clears a table and refills it, keeps the download flag
 * from type-1 records, and then clears HuiBenApplication.DATA_LOADING and stores data_update_time.
 * The object keeps no fields of its own. The state it shares is the Room database, the application
 * loading flag and the stored constants.
 */
package com.tallaria.huiben.logic

import android.content.Context
import androidx.lifecycle.liveData
import com.blankj.utilcode.util.TimeUtils
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.R
import com.tallaria.huiben.d
import com.tallaria.huiben.logic.dao.ConstansDao
import com.tallaria.huiben.logic.dao.DatabaseDao
import com.tallaria.huiben.logic.dao.StoryDao
import com.tallaria.huiben.logic.dao.StringResourcesDao
import com.tallaria.huiben.logic.download.DownloadUtils
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.logic.model.BookBindType
import com.tallaria.huiben.logic.model.BookType
import com.tallaria.huiben.logic.network.TallariaNetwork
import com.tallaria.huiben.model.SortType
import com.tallaria.huiben.model.StoryData
import com.tallaria.huiben.room.database.HuiBenDatabase
import com.tallaria.huiben.ui.dialog.check.CheckVersionActivity
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.showToast
import com.gtdev5.geetolsdk.mylibrary.beans.ApliyBean
import com.gtdev5.geetolsdk.mylibrary.beans.ListResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.LoginInfoBean
import com.gtdev5.geetolsdk.mylibrary.beans.OdResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceDetailBean
import com.gtdev5.geetolsdk.mylibrary.beans.ServiceItemBean
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import kotlin.concurrent.thread
import kotlin.coroutines.CoroutineContext

object Repository {

    //文件下载
    fun fileDownload(
        url: String,
        saveDir: String,
        listener: DownloadUtils.OnDownloadListener
    ) {
        // Progress and the final result are reported only through the listener, since this method
        // returns nothing.
        TallariaNetwork.fileDownload(url, saveDir, listener)
    }

    //获取图书完整列表
    fun getBookAll(block: (ArrayList<Book>) -> Unit) {
        TallariaNetwork.getBookAll(block)
    }

    //获取图书分类列表
    fun getBookTypeAll(block: (ArrayList<BookType>) -> Unit) {
        TallariaNetwork.getBookTypeAll(block)
    }

    //获取图书关联列表
    fun getBookBindTypeAll(block: (ArrayList<BookBindType>) -> Unit) {
        TallariaNetwork.getBookBindTypeAll(block)
    }

    //数据刷新保存
    fun saveData(
        books: ArrayList<Book>,
        bookType: ArrayList<BookType>,
        bookBindType: ArrayList<BookBindType>
    ) {
        // Room DAO calls block, so all the work runs on a new plain thread and the caller returns
        // at once. Callers learn that the work is done by watching DATA_LOADING, not through a
        // callback.
        thread {
            d("添加数据库")
            val context = HuiBenApplication.appContext
            val bookBindTypeDao =
                HuiBenDatabase.getDatabase(context).bookBindTypeDao()
            // Each table is cleared first and then refilled one row at a time, with no transaction
            // in this code. A reader that runs during the refill can see an empty or partial
            // table.
            bookBindTypeDao.deleteAllBookBindType()
            for (bookbind in bookBindType) {
                bookBindTypeDao.insertBookBindType(bookbind)
            }

            val bookTypeDao =
                HuiBenDatabase.getDatabase(context).bookTypeDao()
            bookTypeDao.deleteAllBookType()
            for (bookTypes in bookType) {
                bookTypeDao.insertBookType(bookTypes)
            }

            val bookDao = HuiBenDatabase.getDatabase(context).bookDao()

            // Type-1 records are read before the book table is cleared, so the download state can
            // be carried over to the new rows.
            val down =
                HuiBenDatabase.getDatabase(context).recordDao().loadRecordByType(1)

            bookDao.deleteAllBook()
            for (book in books) {
                // A book is marked as downloaded when any type-1 record shares its bookCode. For
                // example, a record with bookCode "B7" makes the incoming book "B7" true and every
                // other book false. The record list is scanned once per book.
                book.isDownload = down.any { it.bookCode == book.bookCode }
                bookDao.insertBook(book)
                // The completion steps run inside the loop, only when the current book equals the
                // last element. With an empty list the loop never runs, so DATA_LOADING is left as
                // it was and no update time is saved. The check uses ==, so it goes through Book's
                // equals method.
                if (books.last() == book) {
                    HuiBenApplication.DATA_LOADING = false
                    // The timestamp is stored as a string of epoch milliseconds, the same key the
                    // other sync path writes.
                    saveStringConstans(
                        "data_update_time",
                        TimeUtils.getNowMills().toString()
                    )
                    d("数据库添加完成")
                }
            }
        }
    }

    //获取图书分类和关联
    fun getDataAll() {
        // This starts only the type and bind-type requests, and nothing orders them against each
        // other. The books are refreshed separately through getBookAll.
        d("开始获取数据")
        getBookTypeAll()
        getBookBindTypeAll()
    }

    /**
     * This overload is told apart from getBookAll(block) by its parameter type. A call with no
     * arguments resolves here because of the Context default.
     */
    fun getBookAll(context: Context = HuiBenApplication.appContext) {
        TallariaNetwork.getBookAll {
            // The network callback hands over the book list, and the database work is moved onto a
            // new thread.
            thread {
                val bookDao =
                    HuiBenDatabase.getDatabase(context).bookDao()

                val down =
                    HuiBenDatabase.getDatabase(context).recordDao().loadRecordByType(1)

                // The type-1 records were read above, before this delete, so the download marks
                // can be rebuilt on the new rows.
                bookDao.deleteAllBook()
                for (book in it) {
                    book.isDownload = down.any { record -> record.bookCode == book.bookCode }
                    bookDao.insertBook(book)
                }
                // The completion signal follows the inserts, so an empty response ends loading too.
                d("数据获取完成")
                // The data-loaded event is raised on the worker thread and comes before the
                // loading flag is cleared.
                EventPool.dataLoading.value = true
                HuiBenApplication.DATA_LOADING = false
                saveStringConstans(
                    "data_update_time",
                    TimeUtils.getNowMills().toString()
                )
            }
        }
    }

    //获取图书分类列表
    private fun getBookTypeAll(context: Context = HuiBenApplication.appContext) {
        // There is no thread call here, so the DAO calls run on whichever thread TallariaNetwork
        // uses for its callback.
        TallariaNetwork.getBookTypeAll {
            val bookTypeDao =
                HuiBenDatabase.getDatabase(context).bookTypeDao()
            // The table is fully replaced by the response, so any type that is missing from the
            // server list is dropped from local storage.
            bookTypeDao.deleteAllBookType()
            for (bookTypes in it) {
                bookTypeDao.insertBookType(bookTypes)
            }
        }
    }

    //获取图书关联列表
    private fun getBookBindTypeAll(context: Context = HuiBenApplication.appContext) {
        TallariaNetwork.getBookBindTypeAll {
            val bookBindTypeDao =
                HuiBenDatabase.getDatabase(context).bookBindTypeDao()
            // The table is replaced the same way as the types, so a reader that runs during the
            // refill can see a partial set of links.
            bookBindTypeDao.deleteAllBookBindType()
            for (bookbind in it) {
                bookBindTypeDao.insertBookBindType(bookbind)
            }
        }
    }

    //图书阅读
    fun addBookRead(
        bookId: String,
        block: (ResultBean) -> Unit
    ) {
        TallariaNetwork.addBookRead(bookId, block)
    }

    //设置图书下载状态
    fun setBookDown(
        bookId: String,
        path: String,
        block: (ResultBean) -> Unit
    ) {
        TallariaNetwork.setBookDown(bookId, path, block)
    }

    /**
     * 获取服务列表
     */
    fun getServices(
        page: Int,
        limit: Int,
        block: (ListResultBean<ServiceItemBean>) -> Unit
    ) {
        TallariaNetwork.getServices(page, limit, block)
    }

    /**
     * 新的咨询
     */
    fun addService(
        title: String,
        type: String,
        describe: String,
        img: String,
        block: (ResultBean) -> Unit
    ) {
        TallariaNetwork.addService(title, type, describe, img, block)
    }

    /**
     * 获取指定ID服务
     */
    fun getServicesDetails(
        serviceId: Int,
        block: (ServiceDetailBean) -> Unit
    ) {
        TallariaNetwork.getServicesDetails(serviceId, block)
    }

    /**
     * 回复某条咨询
     */
    fun addReply(
        serviceId: Int,
        reply: String,
        img: String,
        block: (ResultBean) -> Unit
    ) {
        TallariaNetwork.addReply(serviceId, reply, img, block)
    }

    /**
     * 结束某条咨询
     */
    fun endService(
        id: Int,
        block: (ResultBean) -> Unit
    ) {
        TallariaNetwork.endService(id, block)
    }

    /**
     * 上传文件
     * @param context
     * @param path  文件在手机中的具体路径
     */
    fun uploadFile(
        context: Context,
        name: String,
        path: String,
        block: (String) -> Unit
    ) {
        TallariaNetwork.uploadFile(context, name, path, block)
    }

    /**
     * 获取地址
     * @return 返回文件地址
     */
    fun getOssUrl(name: String): String {
        // This returns synchronously, unlike the callback-based calls around it.
        return TallariaNetwork.getOssUrl(name)
    }

    /**
     * 阿里支付
     */
    fun payWayZfb(
        pid: Int,
        block: (ApliyBean) -> Unit
    ) {
        TallariaNetwork.payWayZfb(pid, block)
    }

    /**
     * 微信支付
     */
    fun payWayWX(
        pid: Int,
        block: (OdResultBean) -> Unit
    ) {
        TallariaNetwork.payWayWX(pid, block)
    }

    fun update(block: () -> Unit) {
        TallariaNetwork.update {
            //是否获取到版本信息
            if (it.issucc) {
                // Version data is saved through DataSaveUtils only on success. On failure block is
                // never called, so callers get no signal either way.
                DataSaveUtils.getInstance().saveAppData(it)
                block()
            }
        }
    }

    //检查版本更新
    fun getNews(type: String) {
        TallariaNetwork.getNews {
            if (it.isHasnew) {
                // When a newer version exists, its download URL and change log are passed to
                // CheckVersionActivity, and no toast is shown.
                CheckVersionActivity.actionStart(it.downurl, it.log)

            } else {
                //判断是否是启动APP时执行的更新
                if (type != "news_version_type_main") {
                    // For example, a manual check with type "settings" shows this toast, while
                    // "news_version_type_main" stays silent.
                    getResources(R.string.noNewVersion).showToast()
                }
            }
        }
    }

    /**
     * 获取验证码
     * @param tel 手机号
     * @param tpl 模板
     */
    fun getVarCode(tel: String, tpl: String, block: (ResultBean) -> Unit) {
        TallariaNetwork.getVarCode(tel, tpl, block)
    }

    /**
     * 登录接口
     * @param tel 手机号
     * @param smsCode 短信验证码
     * @param smsKey 验证码返回的标识
     */
    fun userLogin(
        tel: String,
        smsCode: String,
        smsKey: String,
        block: (LoginInfoBean) -> Unit
    ) {
        TallariaNetwork.userLogin(tel, smsCode, smsKey, block)
    }

    /**
     * 微信登录
     * @param open_id 微信openid
     * @param nickname 微信昵称
     * @param sex 性别
     * @param headUrl 微信头像地址
     */
    fun wXLogin(
        open_id: String,
        nickname: String,
        sex: String,
        headUrl: String,
        block: (LoginInfoBean) -> Unit
    ) {
        TallariaNetwork.wXLogin(open_id, nickname, sex, headUrl, block)
    }

    /**
     * 用户注销
     * @param tel 手机号
     * @param smscode 短信验证码
     * @param smskey 验证码返回的标识
     */
    fun userLogout(
        tel: String,
        smscode: String,
        smskey: String,
        block: (ResultBean) -> Unit
    ) {
        TallariaNetwork.userLogout(tel, smscode, smskey, block)
    }

    /**
     * 微信用户注销
     * @param openId 微信openid
     */
    fun userWechatLogout(
        openId: String,
        block: (ResultBean) -> Unit
    ) {
        TallariaNetwork.userWechatLogout(openId, block)
    }

    //获取图书列表
    fun getBookALL(): List<Book> {
        // getSearchData reads the same DatabaseDao.getBookAll source, so both return the same book
        // list.
        return DatabaseDao.getBookAll()
    }

    //获取所有分类标签
    fun getBookTypeALL(): List<BookType> {
        return DatabaseDao.getTypeAll()
    }

    //获取对应关系
    fun getTypeBindBookAll(): List<BookBindType> {
        return DatabaseDao.getTypeBindBookAll()
    }

    //查询分类列表
    fun getBookTypes(): ArrayList<SortType> {
        return DatabaseDao.getBookTypes()
    }

    //设置下载
    fun setIsDownload(book: Book) {
        DatabaseDao.setIsDownload(book)
    }

    //修改
    fun updateBook(book: Book) {
        DatabaseDao.updateBook(book)
    }

    //根据类型查询图书
    fun getTypeBindBook(value: Int): ArrayList<Book> {
        return DatabaseDao.getTypeBindBook(value)
    }

    //获取搜索所需数据
    fun getSearchData(): List<Book> {
        return DatabaseDao.getBookAll()
    }

    //添加记录
    fun addRecord(type: Int, book: Book) {
        DatabaseDao.addRecord(type, book)
    }

    //获取记录
    fun getRecord(type: Int): ArrayList<Book> {
        return DatabaseDao.getRecord(type)
    }

    //根据类型删除
    fun deleteRecordByType(type: Int) {
        DatabaseDao.deleteRecordByType(type)
    }

    //删除指定类型中的图书记录
    fun deleteRecordBook(type: Int, book: Book) {
        DatabaseDao.deleteRecordBook(type, book)
    }

    //获取指导标题
    fun getGuidanceTitle(): Array<String> {
        return StringResourcesDao.getGuidanceTitle()
    }

    //获取指导内容
    fun getGuidanceContent(): ArrayList<Array<String>> {
        return StringResourcesDao.getGuidanceContent()
    }

    //设置指导
    fun setGuidance(guidance: List<Set<Int>>) {
        StringResourcesDao.setGuidance(guidance)
    }

    //获取数字类型
    fun getSaveIntConstans(constans: String, result: Int = -1): Int {
        // When nothing is stored under the key, ConstansDao receives result as the fallback, which
        // defaults to -1.
        return ConstansDao.getSaveIntConstans(constans, result)
    }

    //保存数字类型
    fun saveIntConstans(constans: String, result: Int) {
        ConstansDao.saveIntConstans(constans, result)
    }

    //获取长整型数字类型
    fun getSaveLongConstans(constans: String): Long {
        return ConstansDao.getSaveLongConstans(constans)
    }

    //保存长整型数字类型
    private fun saveLongConstans(constans: String, result: Long) {
        ConstansDao.saveLongConstans(constans, result)
    }

    //获取布尔类型
    fun getSaveBooleanConstans(constans: String, result: Boolean = false): Boolean {
        // The fallback defaults to false when nothing is stored under the key.
        return ConstansDao.getSaveBooleanConstans(constans, result)
    }

    //保存布尔类型
    fun saveBooleanConstans(constans: String, result: Boolean) {
        ConstansDao.saveBooleanConstans(constans, result)
    }

    //获取字符串类型
    fun getSaveStringConstans(constans: String): String {
        // There is no default argument here, so the value returned for a missing key depends on
        // ConstansDao.
        return ConstansDao.getSaveStringConstans(constans)
    }

    //保存字符串类型
    fun saveStringConstans(constans: String, result: String) {
        ConstansDao.saveStringConstans(constans, result)
    }

    /**
     * This wraps a suspending block in a liveData builder that runs on the given coroutine
     * context. Any Exception thrown by the block becomes Result.failure, so observers always get
     * exactly one Result instead of a crash. For example, a block that throws an IOException emits
     * a failure that carries that exception.
     */
    private fun <T> fire(
        context: CoroutineContext,
        block: suspend () -> Result<T>
    ) = liveData<Result<T>>(context) {
        val result = try {
            block()
        } catch (e: Exception) {
            Result.failure<T>(e)
        }
        // A single emit, after which the LiveData holds that one Result.
        emit(result)
    }

    //保存故事
    fun saveStory(story: StoryData) {
        // StoryDao handles the storage, and only a single StoryData is passed per call.
        StoryDao.saveStory(story)
    }

    //获取故事
    fun getSaveStory(): StoryData {
        // The return type is non-null, so StoryDao decides what comes back when no story has been
        // saved.
        return StoryDao.getSaveStory()
    }

}
