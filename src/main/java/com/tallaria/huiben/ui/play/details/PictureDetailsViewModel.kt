/*
 * Holds the state of the picture book details screen, such as the book, its free, download and
 * playback flags, the read type and SDK download settings, and passes record, download, read-count
 * and book updates straight to Repository. Reading time is tracked by setting startTime first and
 * later passing an end time to setReadingTime.
 */
package com.tallaria.huiben.ui.play.details

import androidx.lifecycle.ViewModel
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.logic.model.Book
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean

class PictureDetailsViewModel : ViewModel() {


    lateinit var book: Book
    var isFree: Boolean = false
    var isDownload: Boolean = false
    var isStoryPlay: Boolean = false
    var downloadProgress: Float = 0f
    var readType: String = "FORMAL_READ"

    // sdk下载
    var isSdkDownload: Boolean = false
    var downloadMode: Int = 1
    var downloadPath: String = ""


    var startTime: Long = 0
    fun setReadingTime(time: Long) {
        // 计算阅读时长
        var readingTimeDate = time - startTime
        // Counts only whole minutes by integer division: 150_000 ms elapsed gives 2, while
        // anything under 60_000 ms gives 0 and adds nothing.
        var readingTime = readingTimeDate.div(1000 * 60)
        if (readingTime > 0) {
            // The stored "reading_time" value is a running total, and each session with a positive
            // minute count adds to it.
            var sumTime = getSaveIntConstans("reading_time")
            saveIntConstans("reading_time", sumTime + readingTime.toInt())
        }
    }

    private fun getSaveIntConstans(constans: String): Int {
        return Repository.getSaveIntConstans(constans)
    }

    private fun saveIntConstans(constans: String, result: Int) {
        Repository.saveIntConstans(constans, result)
    }


    fun addRecord(type: Int, book: Book) {
        Repository.addRecord(type, book)
    }

    fun setIsDownload(book: Book) {
        Repository.setIsDownload(book)
    }

    fun addBookRead(bookId: String, block: (ResultBean) -> Unit) {
        Repository.addBookRead(bookId, block)
    }

    fun updateBook(book: Book) {
        Repository.updateBook(book)
    }

    fun deleteRecordBook(type: Int, book: Book) {
        Repository.deleteRecordBook(type, book)
    }

  var taskId:Long=0
  var againNumber: Int = 0
}
