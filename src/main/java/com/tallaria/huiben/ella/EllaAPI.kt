/*
 * Wraps the EllaReaderApi singleton for picture-book reading. read checks whether a book is
 * already on disk and then either opens the reader, places an order, or downloads it. A successful
 * order chains into the download path. Every path reports through one callback taking a type code
 * from the constants below, an error code, a message and a progress value. Each SDK request
 * carries a JSON signature that genSign builds fresh for every call, and the remaining helpers
 * locate and delete a book's files under the app's files directory.
 */
package com.tallaria.huiben.ella

import android.app.Activity
import com.quanozo.saassdk.EllaReaderApi
import com.quanozo.saassdk.IDownloadListener
import com.quanozo.saassdk.IRequestListener
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.d
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.ui.play.cartoon.EllaReaderUseImpl
import com.tallaria.huiben.utils.constans.AppConstans
import com.tallaria.huiben.utils.kt.deleteDir
import com.google.gson.Gson
import java.io.File
import java.util.UUID

object EllaAPI {

    /**
     * Event codes passed as the callback's first argument, grouped by stage: order failure,
     * download events in the 20s, reader events in the 30s.
     */
    const val TYPE_Order = 1

    const val TYPE_DOWNLOAD_START = 21
    const val TYPE_DOWNLOAD_PROGRESS = 22
    const val TYPE_DOWNLOAD_FINISH = 23
    const val TYPE_DOWNLOAD_ERROR = 24

    const val TYPE_READER_SUCCESS = 31
    const val TYPE_READER_EXIT = 32
    const val TYPE_READER_ERROR = 33


    /**
     * 阅读：已下载则直接打开，否则先下载
     *
     * @param book         图书
     * @param readType     阅读类型，默认“FORMAL_READ”-正式
     * @param downloadMode 书本下载方式
     * @param block        回调（类型、错误码、信息、进度）
     */
    fun read(
        context: Activity,
        book: Book,
        readType: String = "FORMAL_READ",
        downloadMode: Int = 1,
        isVip: Boolean,
        isOrder: Boolean = false,
        block: (Int, Int, String, Float) -> Unit
    ) {
        // A downloaded book is opened even when isOrder is true. The reader's three-argument
        // callback is widened with a progress of 0.
        if (EllaReaderApi.getInstance().checkIsDownloaded(book.bookCode, downloadMode)) {
            d("开始阅读")
            startReader(context, book, readType, isVip) { i: Int, i1: Int, s: String ->
                block(i, i1, s, 0f)
            }
        } else if (isOrder) {
            // On order success this continues into download. On failure the callback gets type
            // code 1, the value of TYPE_Order.
            requestOrder(context, book, readType, downloadMode, isVip, block)
        } else {
            download(context, book, readType, downloadMode, isVip, block)
        }
    }

    /**
     * Re-places the order and, only on success, refreshes the reader and then calls block. The
     * error branch does nothing, so block never runs after a failure.
     */
    fun continueRead(
        context: Activity,
        booksCode: String,
        readType: String = "FORMAL_READ",
        block: () -> Unit
    ) {
        d("继续阅读-----------")
        EllaReaderApi.getInstance().requestOrder(context, booksCode,
            booksCode.genSign(readType),
            object : IRequestListener {
                override fun onSuccess(bookCode: String) {
                    // This signature is a new one, not the one sent with the order, because
                    // genSign adds a fresh UUID and timestamp on every call.
                    EllaReaderApi.getInstance()
                        .refreshReader(booksCode.genSign(readType))
                    block()
                }

                override fun onError(bookCode: String, errorCode: String, msg: String) {
                }
            })
    }

    private fun requestOrder(
        context: Activity,
        book: Book,
        readType: String,
        downloadMode: Int,
        isVip: Boolean,
        block: (Int, Int, String, Float) -> Unit
    ) {
        d("订单成功-----------")
        EllaReaderApi.getInstance().requestOrder(context, book.bookCode,
            book.bookCode.genSign(readType),
            object : IRequestListener {
                override fun onSuccess(bookCode: String) {
                    d("订单成功---下载")
                    download(context, book, readType, downloadMode, isVip, block)
                }

                override fun onError(bookCode: String, errorCode: String, msg: String) {
                    block(1, errorCode.toInt(), msg, 0f)
                }
            })
    }

    private fun download(
        context: Activity,
        book: Book,
        readType: String,
        downloadMode: Int,
        isVip: Boolean,
        block: (Int, Int, String, Float) -> Unit
    ) {
        d("进入下载-----------")
        // The zip mode is set on the singleton before startDownload. onFinish only reports
        // TYPE_DOWNLOAD_FINISH; opening the reader afterwards is left to whoever handles the
        // callback.
        EllaReaderApi.getInstance()
            .setDownloadZipMode(downloadMode)
            .startDownload(context, book.bookCode,
                book.bookCode.genSign(readType),
                object : IDownloadListener {
                    override fun onStart(bookCode: String) {
                        block(EllaAPI.TYPE_DOWNLOAD_START, 0, "", 0f)
                    }

                    override fun onFinish(bookCode: String) {
                        block(EllaAPI.TYPE_DOWNLOAD_FINISH, 0, "", 0f)
                        "下载成功---阅读".d()
                    }

                    override fun onProgress(bookCode: String, progress: Float) {
                        "下载进度----$progress".d()
                        block(EllaAPI.TYPE_DOWNLOAD_PROGRESS, 0, "", progress)
                    }

                    override fun onError(bookCode: String, errorCode: Int, msg: String) {
                        block(EllaAPI.TYPE_DOWNLOAD_ERROR, errorCode, msg, 0f)
                    }
                })
    }


    private fun startReader(
        context: Activity,
        book: Book,
        readType: String,
        isVip: Boolean,
        block: (Int, Int, String) -> Unit
    ) {
        d("绘本阅读-----------")
        // readType == "FORMAL_READ" becomes the formal-read flag of EllaReaderUseImpl. onError
        // runs the base handler before block, while onExit and onReaderSuccess notify block first.
        EllaReaderApi.getInstance().startReader(
            context,
            book.bookCode,
            book.bookCode.genSign(readType),
            514,
            object : EllaReaderUseImpl(book, readType == "FORMAL_READ", isVip) {
                override fun onError(errorCode: Int, msg: String) {
                    super.onError(errorCode, msg)
                    block(EllaAPI.TYPE_READER_ERROR, errorCode, msg)
                }

                override fun onExit() {
                    block(EllaAPI.TYPE_READER_EXIT, 0, "")
                    super.onExit()
                }

                override fun onReaderSuccess() {
                    block(EllaAPI.TYPE_READER_SUCCESS, 0, "")
                    super.onReaderSuccess()
                }

            })
    }

    fun getCheckIsDownloaded(booksCode:String, downloadMode: Int = 1): Boolean {
       return EllaReaderApi.getInstance().checkIsDownloaded(booksCode, downloadMode)
    }

    /**
     * Builds a SignBean from the receiver book code, key, random UUID, current millis and
     * readType, asks it to sign itself with the secret, and serializes it to JSON with Gson.
     * Because of the UUID and time, two calls for the same book never give the same string.
     */
    private fun String.genSign(readType: String = "FORMAL_READ"): String {
        val uuid = UUID.randomUUID().toString()
        val currentTimeMillis = System.currentTimeMillis()
        val signBean = SignBean(
            this,
            "YOUR_APP_KEY",
            uuid,
            currentTimeMillis.toString(),
            readType
        )
        signBean.genSign("YOUR_APP_SECRET")

        return Gson().toJson(signBean)
    }

    /**
     * Without this JVM name, the function would clash with the extension below, since both compile
     * to deleteBook(String) on the object.
     */
    @JvmName("deleteBookOf")
    fun deleteBook(bookCode: String) = bookCode.deleteBook()

    /**
     * Checks root/<code>.zip first and returns its delete result. Otherwise it tries root/<code>,
     * deleting it only if it is a directory. For "B1" with no zip and a plain file named B1, it
     * returns true and the file stays. A missing book also returns true.
     */
    fun String.deleteBook(): Boolean {
        val rootDirFile: File = getBookRootFile()
        val fileName = "$this.zip"
        val zip = File(rootDirFile, fileName)
        if (zip.exists()) {
            return zip.delete()
        } else {
            val bookPath = File(rootDirFile, this)
            return if (bookPath.exists()) {
                if (bookPath.isDirectory) bookPath.deleteDir() else true
            } else {
                true
            }
        }
    }

    fun getBookPath(bookCode: String): String {
        // No existence check; the path is returned whether or not the book is downloaded.
        return File(getBookRootFile(), "$bookCode").path
    }

    /**
     * 当前实现：存储在应用程序包目录下名为ellabook文件夹中
     * 也可以根据需求，自行实现文件存储位置
     */
    fun getBookRootFile(): File {
        // Uses ELLA_ROOT_PATH under filesDir, and falls back to ELLA_DEFAULT_PATH when that is
        // empty.
        return File(
            HuiBenApplication.appContext.filesDir, AppConstans.ELLA_ROOT_PATH.ifEmpty {
                AppConstans.ELLA_DEFAULT_PATH
            }
        )
    }

    /**
     * Fixes downloadMode to 1, matching the defaults of read and getCheckIsDownloaded.
     */
    fun checkIsDownloaded(book: Book) =
        EllaReaderApi.getInstance().checkIsDownloaded(book.bookCode, 1)

}
