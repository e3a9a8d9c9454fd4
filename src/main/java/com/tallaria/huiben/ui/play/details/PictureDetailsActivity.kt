/*
 * Shows one book's details (cover, tags, reader count, introduction) and gets the book onto disk
 * before opening it in the reader. The start button either opens a book already on disk, or starts
 * an Aria download of a zip, or hands both download and opening to EllaAPI.read through readBook.
 * Aria events reach running, taskComplete and taskFail, which unzip the archive and then call
 * readBook. State is shared through the view model: isDownload marks a download or open in
 * progress, taskId and downloadPath identify the Aria task, and againNumber counts retries. A
 * network listener stops and resumes the Aria task as the connection drops and returns.
 */
package com.tallaria.huiben.ui.play.details

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.task.DownloadTask
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ZipUtils
import com.bumptech.glide.Glide
import com.quanozo.saassdk.EllaReaderApi
import com.tallaria.huiben.R
import com.tallaria.huiben.base.BaseActivity
import com.tallaria.huiben.d
import com.tallaria.huiben.databinding.ActivityPictureDetailsBinding
import com.tallaria.huiben.ella.EllaAPI
import com.tallaria.huiben.logic.EventPool
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.logic.network.TallariaNetwork
import com.tallaria.huiben.service.MediaPlayer
import com.tallaria.huiben.service.PlayerService
import com.tallaria.huiben.utils.DialogUtils
import com.tallaria.huiben.utils.kt.format
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.setAutoSize
import com.tallaria.huiben.utils.kt.showToast
import com.tallaria.huiben.utils.kt.startAction
import com.tallaria.huiben.utils.kt.startNumberDanceAnimation
import com.tallaria.huiben.utils.setTimer
import com.tallaria.huiben.view.SpacesItemDecorations
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import com.gtdev5.geetolsdk.mylibrary.util.Utils
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PictureDetailsActivity : BaseActivity<ActivityPictureDetailsBinding>() {


    companion object {
        private const val BOOK_BEAN: String = "BookBean"

        /**
         * Puts the book in the bundle as a Serializable under BOOK_BEAN. initView reads it back
         * with the same key and casts it, so Book must stay Serializable.
         */
        fun actionStart(context: Context, book: Book) {

            val bundle = Bundle()
            bundle.putSerializable(BOOK_BEAN, book)
            startAction(context, PictureDetailsActivity::class.java,bundle)
        }
    }

    /**
     * Holds at most one hint-bar timer. setTimer replaces it and onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    private val viewModel : PictureDetailsViewModel by viewModels()

    override fun create() {
        viewModel.readType = "FORMAL_READ"
        binding.startReading.setOnClickListener {
            // isDownload works as a busy flag. While it is set, another tap only shows the hint
            // bar through exit() instead of starting a second download.
            if (!viewModel.isDownload){
                // 检查绘本是否已经下载好,如果没有下载,更新按钮文字
                val checkIsDownloaded = EllaAPI.checkIsDownloaded(viewModel.book)
                if (!checkIsDownloaded){
                    binding.startReading.text = getResources(R.string.startDownload)
                    viewModel.isDownload = true
                }
                // A book on disk opens at once. Otherwise a non-empty down is fetched through Aria,
                // or the server is asked for a URL, and an empty reply leaves the download to the
                // reader SDK through readBook.
                if (viewModel.book.down.isNotEmpty()){
                    if (EllaAPI.checkIsDownloaded(viewModel.book)){
                        readBook()
                    }else{
                        download(viewModel.book.down)
                    }
                }else if (checkIsDownloaded){
                    readBook()
                }else{
                    // The callback receives a download URL for this book_id.
                    TallariaNetwork.getBookDown(viewModel.book.book_id.toString()){
                        if (it.isNotEmpty())
                            download(it)
                        else
                            readBook()
                    }
                }
            }else{
                exit()
            }


        }
        binding.bookDelete.setOnClickListener {
            with(DialogUtils) {
                dialogHint(0.9f,
                    getResources(R.string.warmPrompt),
                    String.format(getResources(R.string.bookDelete),viewModel.book.bookName),
                    confirmText = getResources(R.string.delete),
                    cancelText = getResources(R.string.cancel)
                ) { btnCode, dialog ->
                    when (btnCode) {
                        // Code 0 deletes the book and code 1 only dismisses the dialog.
                        0 -> {
                            if (EllaAPI.deleteBook(viewModel.book.bookCode)) {
                                "绘本${viewModel.book.bookName}已删除".showToast()
                                // Visibility is worked out again from the disk rather than forced
                                // to GONE, so the button stays visible if the book's files are
                                // still present.
                                binding.bookDelete.visibility =
                                    if (EllaAPI.checkIsDownloaded(viewModel.book)) View.VISIBLE else View.GONE
                                // The record is removed only after deleteBook reports success.
                                viewModel.deleteRecordBook(1, viewModel.book)
                            }
                            dialog.dismiss()
                        }
                        1 -> {
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
        // Confirming on the hint bar cancels both download paths, Aria's tasks and the reader
        // SDK's download, before closing the screen.
        binding.confirm.setOnClickListener {
            Aria.download(binding).stopAllTask()
            EllaReaderApi.getInstance().stopDownload()
            finish()
        }
    }

    override fun initView() {
        setHijackToolbarHome(true)
        setHijackBack(true)

        // The cast throws if the extra is missing, so this screen must be opened through
        // actionStart.
        viewModel.book = intent.extras?.getSerializable(BOOK_BEAN) as Book
        // A free value of -1 is what marks the book as free.
        viewModel.isFree = viewModel.book.free == -1

        val bookZip = File(EllaAPI.getBookRootFile().path+"/"+viewModel.book.bookCode+".zip")
        // Removes any zip left in the book root under this bookCode, so an old archive is not kept
        // beside a new download.
        if (bookZip.isFile) bookZip.delete()
        setSupportActionBar(binding.toolbar)
        binding.text.text = viewModel.book.bookName
        initToolbar()
        binding.bookDelete.visibility = if(EllaAPI.checkIsDownloaded(viewModel.book)) View.VISIBLE else View.GONE
        val autoSizeTextViewArr = arrayOf(binding.labelText, binding.drawProfile, binding.readNumber, binding.unitsText, binding.readText)
        setAutoSize(autoSizeTextViewArr)

        //标签
        with(binding.labelRecyclerView) {
            // An empty tags string still splits into one element, so the list then holds a single
            // empty label.
            val labelArray = viewModel.book.tags.split(",")
            layoutManager = GridLayoutManager(context, 1, RecyclerView.HORIZONTAL, false)
            // Side spacing is 30% of the width minus nine times 6% of the height, halved twice.
            // For example, width 2400 and height 1080 give (720 − 583.2) / 2 / 2 = 34.2 px.
            addItemDecoration(SpacesItemDecorations(
                0f,
                0f,
                (((resources.displayMetrics.widthPixels * 0.3)-((resources.displayMetrics.heightPixels * 0.06) *3 *3))/2).toFloat()/2,
                (((resources.displayMetrics.widthPixels * 0.3)-((resources.displayMetrics.heightPixels * 0.06) *3 *3))/2).toFloat()/2,
                labelArray.size
            ))
            val list = ArrayList<String>()
            if (labelArray.isNotEmpty()) list.addAll(labelArray)
            adapter = LabelAdapter(list)
        }
        //封面
        Glide.with(context).load(viewModel.book.coverUrl).into(binding.detailsImgShow)
        //阅读人数
        binding.readNumber.text = "${format((viewModel.book.read_num *8.5).toFloat() / 10000)}"
        //介绍
        with(binding.drawProfileMsg) {
            text = viewModel.book.bookIntroduction
            // Lets a long introduction scroll inside its own TextView.
            movementMethod = ScrollingMovementMethod.getInstance()
        }

    }

    override fun initData() {
        // register lets Aria deliver this screen's task events through the listener proxy.
        // removeAllTask clears any tasks Aria still holds before this screen creates its own.
        Aria.download(this).apply {
            register()
            removeAllTask(true)
        }
        // The listener is removed again in onDestroy.
        NetworkUtils.registerNetworkStatusChangedListener(networkStatusChangedListener)

    }

    private val networkStatusChangedListener = object: NetworkUtils.OnNetworkStatusChangedListener{
        override fun onDisconnected() {
            // A nonzero taskId means download() has created an Aria task. Clearing isDownload lets
            // back() close the screen while the task is stopped.
            if (viewModel.taskId != 0L){
                viewModel.isDownload = false
                Aria.download(this).load(viewModel.taskId).stop()

            }
        }

        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            // On reconnect the Aria task resumes. When no Aria task exists and nothing is in
            // progress, the EllaAPI path is retried.
            if (viewModel.taskId != 0L){
                viewModel.isDownload = true
                Aria.download(this).load(viewModel.taskId).resume()
            }else if (!viewModel.isDownload) readBook()
        }

    }

    /**
     * Marks the screen busy and calls EllaAPI.read with the read type, the download mode and a VIP
     * flag, which is true only for a logged-in VIP user. The callback then runs once per event:
     * download progress, finish or error, and reader success, exit or error.
     */
    fun readBook() {
        viewModel.isDownload = true
        EllaAPI.read(this, viewModel.book,
            viewModel.readType,
            viewModel.downloadMode,
            Utils.getUserId().isNotEmpty() && DataSaveUtils.getInstance().isVip) { readType, errorCode, errorMessage, progress ->
            when (readType) {
                EllaAPI.TYPE_DOWNLOAD_PROGRESS -> {
                    //下载进度
                    startNumberDanceAnimation(binding.startReading,viewModel.downloadProgress, progress,500)
                    viewModel.downloadProgress = progress
                }
                EllaAPI.TYPE_DOWNLOAD_FINISH -> {
                    //下载成功
                    binding.startReading.text=getResources(R.string.inTheOpen)
                    // After the SDK finishes downloading, the book is recorded and marked as
                    // downloaded. readBook then runs again to open the now-local copy.
                    viewModel.addRecord(1, viewModel.book)
                    viewModel.setIsDownload(viewModel.book)
                    readBook()
                }
                EllaAPI.TYPE_DOWNLOAD_ERROR -> {
                    //下载失败
                    viewModel.isDownload = false
                    // Only these codes are retried through isContinueDownload. Any other code
                    // shows the SDK's message.
                    if (errorCode == 1020
                        || errorCode == 1022){
                        isContinueDownload()
                    }else{
                        errorMessage.showToast()
                    }
                    d("下载错误码:$errorCode---错误信息:$errorMessage")
                }
                EllaAPI.TYPE_READER_SUCCESS -> {
                    // A successful open resets the retry counter, so later failures get the full
                    // set of retries.
                    if (viewModel.againNumber != 0) viewModel.againNumber = 0
                    viewModel.isDownload = false
                    //开始阅读
                    if (PlayerService.isStart){
                        // If the player service is running with status 18, story playback is
                        // flagged and posted to EventPool instead of being stopped. In every other
                        // case the media player is stopped.
                        if (PlayerService.status == 18){
                            viewModel.isStoryPlay = true
                            EventPool.isStoryPlay.value = true
                        }else{
                            MediaPlayer.mediaStop()
                        }
                    }else{
                        MediaPlayer.mediaStop()
                    }
                    MediaPlayer.setHuibenPlayer(true)
                    // Records when reading started. On TYPE_READER_EXIT the end time is passed to
                    // setReadingTime.
                    viewModel.startTime = System.currentTimeMillis()
                    viewModel.addRecord(0, viewModel.book)
                    // The screen closes once the server answers, whether or not it succeeded. A
                    // failed reply shows its message first.
                    viewModel.addBookRead(viewModel.book.book_id.toString()) {
                        if (!it.isIssucc)
                            it.getMsg().showToast()
                        finish()
                    }
                }
                EllaAPI.TYPE_READER_EXIT -> {
                    //阅读结束，关闭了绘本
                    MediaPlayer.setHuibenPlayer(false)
                    MediaPlayer.isPlayer()
                    viewModel.setReadingTime(System.currentTimeMillis())
                    finish()
                }
                EllaAPI.TYPE_READER_ERROR -> {
                    viewModel.isDownload = false
                    //阅读错误
                    if (errorCode == 1041
                        || errorCode == 1043
                        || errorCode == 10410){
                        isContinueDownload()
                    }else{
                        errorMessage.showToast()
                    }
                    d("阅读错误码:$errorCode---错误信息:$errorMessage")
                }
            }
        }
    }

    override fun setToolbarHome() {
        back()
    }

    override fun backKey() {
        back()
    }

    private fun back() {
        // While something is in progress, back only shows the hint bar, whose confirm button stops
        // the downloads and closes the screen.
        if (viewModel.isDownload){
            exit()
        }else{
            finish()
        }
    }

    private fun exit() {
        with(binding.snackbarLayout) {
            visibility = View.VISIBLE
        }
        setTimer()
    }

    private fun setTimer() {
        countDownTimer?.cancel()
        // This call resolves to the imported setTimer from the utils package, not to this private
        // method, because of its arguments. Cancelling first makes repeated taps restart the
        // 5-step countdown, and the bar hides when it reports 0.
        countDownTimer = setTimer(5) { time, millisUntilFinished ->
            when (time) {
                0 -> {
                    countDownTimer?.cancel()
                    binding.snackbarLayout.visibility = View.GONE
                }
            }
        }
    }

    private fun isContinueDownload() {
        // Failures retry after 2 s while the counter is 5 or less. Starting from 0, six retries
        // happen. On the seventh failure the counter is 6, so it resets and retrying stops.
        // lifecycleScope drops a pending retry if the screen is destroyed.
        if (viewModel.againNumber > 5) {
            viewModel.againNumber = 0
        } else {
            viewModel.againNumber += 1
            viewModel.isDownload = false
            lifecycleScope.launch {
                delay(2000)
                readBook()
            }
        }

    }

    fun download(path: String){
        d("下载地址------$path")
        // The zip is named after the last URL segment. For example, ".../abc" becomes "<book
        // root>/abc.zip".
        val file = File(EllaAPI.getBookRootFile().path + "/" + path.split("/").last() + ".zip")

        // downloadPath is what the Aria callbacks compare with task.key. The task id returned by
        // create() is what the network listener stops and resumes.
        viewModel.downloadPath = path
        viewModel.taskId = Aria.download(this)
            .load(path)
            .ignoreCheckPermissions()
            .setFilePath(file.path)
            .create()
    }

    fun running(task: DownloadTask) {
        // Ignores events from other tasks and any that arrive after downloadPath is cleared.
        if (viewModel.downloadPath.isEmpty() || task.key != viewModel.downloadPath) return
        startNumberDanceAnimation(binding.startReading,viewModel.downloadProgress, task.percent.toFloat(),1000)
        viewModel.downloadProgress = task.percent.toFloat()
    }

    fun taskComplete(task: DownloadTask) {
        if (viewModel.downloadPath.isEmpty() || task.key != viewModel.downloadPath) return
        binding.startReading.text=getResources(R.string.inTheOpen)
        val file = File(EllaAPI.getBookRootFile().path + "/" +             viewModel.downloadPath.split("/").last() + ".zip")
        // Clearing the path makes later events for this key return early. The file name above is
        // built the same way as in download().
        viewModel.downloadPath = ""
        if (!file.exists()) return
        val unzipFile =
            ZipUtils.unzipFile(file, File(file.parent + "/"))
        // Only a non-empty unzip result deletes the archive and opens the book. Otherwise the zip
        // stays and the screen waits.
        if (unzipFile.isNotEmpty()) {
            file.delete()
            viewModel.addRecord(1, viewModel.book)
            viewModel.setIsDownload(viewModel.book)
            readBook()
        }
    }

    fun taskFail(task: DownloadTask) {
        if (viewModel.downloadPath.isEmpty() || task.key != viewModel.downloadPath) return
        // When offline, nothing happens here and the network listener resumes the task on
        // reconnect. When online, the partial zip is deleted and readBook lets the SDK download
        // the book instead.
        if (!NetworkUtils.isConnected()) return
        File(EllaAPI.getBookRootFile().path + "/" +             viewModel.downloadPath.split("/").last() + ".zip").delete()
        readBook()

    }

    override fun onDestroy() {
        super.onDestroy()
        d("onDestroy")
        // Matches the registration in initData, so the listener no longer calls into this finished
        // screen.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkStatusChangedListener)
        // Pairs with register() in initData, so Aria keeps no reference to this screen.
        Aria.download(this).unRegister()
        countDownTimer?.cancel()
    }

}
