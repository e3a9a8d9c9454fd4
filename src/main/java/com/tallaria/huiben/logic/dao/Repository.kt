/*
 * Keeps local Room tables in step with the server: each network callback clears a table and
 * refills it from the returned list. Book sync also marks each book as downloaded from type-1
 * records and inserts on an IO coroutine. It then signals completion through EventPool and
 * DATA_LOADING and stores the sync time. The other members read tables or settings through
 * DatabaseDao, StoryDao and ConstansDao, and fire wraps a suspend result in LiveData.
 */
package com.tallaria.huiben.logic.dao

import android.content.Context
import androidx.lifecycle.liveData
import com.blankj.utilcode.util.TimeUtils
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.d
import com.tallaria.huiben.logic.EventPool
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.logic.model.BookBindType
import com.tallaria.huiben.logic.model.BookType
import com.tallaria.huiben.logic.network.TallariaNetwork
import com.tallaria.huiben.model.StoryData
import com.tallaria.huiben.room.database.HuiBenDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Facade over TallariaNetwork, DatabaseDao, StoryDao and ConstansDao; most members only forward
 * their arguments.
 */
object Repository {

    /**
     * 获取数据
     */
    fun getDataAll() {
        // Only the type and bind-type tables are refreshed here; books are refreshed by a separate
        // getBookAll call.
        d("开始获取数据")
        getBookTypeAll()
        getBookBindTypeAll()
    }

    /**
     * 获取故事书
     */
    fun getBookAll(context: Context = HuiBenApplication.appContext) {
        TallariaNetwork.getBookAll {
            val bookDao = HuiBenDatabase.getDatabase(context).bookDao()
            // Records are read once, before the book table is cleared, so every book is checked
            // against the same list; with 3 books and 2 records that is at most 6 comparisons.
            val recordBooks = HuiBenDatabase.getDatabase(context).recordDao()
                .loadRecordByType(1)
            // The clear runs in the callback itself, while the inserts run later on the IO
            // coroutine, so for a while the book table can be read as empty.
            bookDao.deleteAllBook()
            CoroutineScope(Dispatchers.IO).launch {
                for (book in it) {
                    // A book counts as downloaded when a type-1 record has its bookCode.
                    book.isDownload = recordBooks.any { record -> record.bookCode == book.bookCode }
                    bookDao.insertBook(book)
                }
                // The completion step runs once, after every insert, and also for an empty list.
                d("数据获取完成")
                EventPool.dataLoading.value = true
                HuiBenApplication.DATA_LOADING = false
                // The time is stored as the text form of the current milliseconds, so a reader
                // gets a string from getSaveStringConstans and has to parse it to get a number.
                saveStringConstans("data_update_time", TimeUtils.getNowMills().toString())
            }
        }
    }

    /**
     * 获取书籍分类
     */
    private fun getBookTypeAll(context: Context = HuiBenApplication.appContext) {
        TallariaNetwork.getBookTypeAll {
            val bookTypeDao = HuiBenDatabase.getDatabase(context).bookTypeDao()
            // Old rows are removed first, so the table holds only the latest list; an empty reply
            // leaves the table empty.
            bookTypeDao.deleteAllBookType()
            for (bookType in it) {
                bookTypeDao.insertBookType(bookType)
            }
        }
    }

    /**
     * 获取书籍绑定分类
     */
    private fun getBookBindTypeAll(context: Context = HuiBenApplication.appContext) {
        TallariaNetwork.getBookBindTypeAll {
            val boolBindTypeDao = HuiBenDatabase.getDatabase(context).bookBindTypeDao()
            // This uses the same clear-then-insert order as the type table, so an empty reply also
            // empties the bind-type table.
            boolBindTypeDao.deleteAllBookBindType()
            for (bookBindType in it) {
                boolBindTypeDao.insertBookBindType(bookBindType)
            }
        }
    }

    fun getOssUrl(name: String): String {
        return TallariaNetwork.getOssUrl(name)
    }

    fun getBookALL(): List<Book> {
        return DatabaseDao.getBookAll()
    }

    fun getBookTypeALL(): List<BookType> {
        return DatabaseDao.getTypeAll()
    }

    fun getTypeBindBookAll(): List<BookBindType> {
        return DatabaseDao.getTypeBindBookAll()
    }

    fun getTypeBindBook(value: Int): ArrayList<Book> {
        return DatabaseDao.getTypeBindBook(value)
    }

    fun saveStory(story: StoryData) {
        StoryDao.saveStory(story)
    }

    fun getSaveStory(): StoryData {
        return StoryDao.getSaveStory()
    }

    /**
     * result is passed to ConstansDao unchanged and defaults to -1 when the caller leaves it out.
     */
    fun getSaveIntConstans(constans: String, result: Int = -1): Int {
        return ConstansDao.getSaveIntConstans(constans, result)
    }

    fun saveIntConstans(constans: String, result: Int) {
        ConstansDao.saveIntConstans(constans, result)
    }

    fun getSaveLongConstans(constans: String): Long {
        return ConstansDao.getSaveLongConstans(constans)
    }

    private fun saveLongConstans(constans: String, result: Long) {
        ConstansDao.saveLongConstans(constans, result)
    }

    fun getSaveBooleanConstans(constans: String, default: Boolean = false): Boolean {
        return ConstansDao.getSaveBooleanConstans(constans, default)
    }

    fun saveBooleanConstans(constans: String, result: Boolean) {
        ConstansDao.saveBooleanConstans(constans, result)
    }

    fun getSaveStringConstans(constans: String): String {
        return ConstansDao.getSaveStringConstans(constans)
    }

    fun saveStringConstans(constans: String, result: String) {
        ConstansDao.saveStringConstans(constans, result)
    }

    /**
     * Runs block inside a liveData builder on the given context and emits one Result; any
     * Exception thrown by block is turned into Result.failure, so observers receive a failure
     * value instead of the exception.
     */
    private fun <T> fire(context: CoroutineContext, block: suspend () -> Result<T>) =
        liveData(context) {
            val result = try {
                block()
            } catch (e: Exception) {
                Result.failure<T>(e)
            }
            emit(result)
        }
}
