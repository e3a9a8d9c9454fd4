/*
 * Loads picture-book data and turns it into the column list and the mixed list of books and VIP
 * image entries that the main screen shows. initData runs in viewModelScope: it may first start a
 * remote refresh through dataUpdateTime, then builds the lists from HuiBenData. A remote refresh
 * runs updateData, which gathers three lists from Repository and hands them to refreshData. Both
 * paths pick two random columns and then call initBooks, which posts to the two LiveData fields.
 * The randomIgnore fields are shared state that initBooks reads after either path has set them.
 */
package com.tallaria.huiben.ui.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.TimeUtils
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.R
import com.tallaria.huiben.d
import com.tallaria.huiben.logic.HuiBenData
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.logic.model.BookBindType
import com.tallaria.huiben.logic.model.BookType
import com.tallaria.huiben.model.SortType
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils
import kotlinx.coroutines.launch
import java.io.File

class MainViewModel : ViewModel() {
    /**
     * Each key-value accessor below passes its arguments to Repository unchanged and returns
     * Repository's result.
     */
    fun saveBooleanConstans(constans: String, result: Boolean) =
        Repository.saveBooleanConstans(constans, result)


    fun getSaveBooleanConstans(constans: String) = Repository.getSaveBooleanConstans(constans)


    fun getNews(type: String) = Repository.getNews(type)

    fun saveIntConstans(constans: String, result: Int) = Repository.saveIntConstans(constans, result)


    fun getSaveIntConstans(constans: String) = Repository.getSaveIntConstans(constans)


    fun getSaveLongConstans(constans: String) = Repository.getSaveLongConstans(constans)


    fun getSaveStringConstans(constans: String) = Repository.getSaveStringConstans(constans)


    /**
     * Holds a fresh copy of HuiBenData.sortTypeList each time initBooks runs.
     */
    val bookTypeLiveData = MutableLiveData<ArrayList<SortType>>()

    val booksLiveData = MutableLiveData<ArrayList<BookMultiItemEntity>>()

    /**
     * Stays true until dataUpdateTime starts a refresh, so one ViewModel starts updateData at most
     * once.
     */
    var isFirst = true

    /**
     * The getter calls Repository again on every read, so no list is cached here.
     */
    private val bookTypes: ArrayList<SortType> get() = Repository.getBookTypes()


    val bookType = ArrayList<SortType>()

    val books = ArrayList<BookMultiItemEntity>()


    var backLong = 0L

    /**
     * Two distinct column indices from 2 upward that get no random VIP entry; -1 means no pair has
     * been chosen yet, which disables that insertion.
     */
    private var randomIgnore1 = -1
    private var randomIgnore2 = -1

    /**
     * Puts the background image into internal storage before any data loading.
     */
    init {
        copyFile()
    }

    private fun updateData() {
        d("获取数据")
        val bookList: ArrayList<Book> = ArrayList<Book>()
        val bookTypeList: ArrayList<BookType> = ArrayList<BookType>()
        val bookBindTypeList: ArrayList<BookBindType> = ArrayList<BookBindType>()
        // The three Repository callbacks each fill their own local list and then try refreshData.
        // The emptiness check there means only a call that finds all three lists filled goes on,
        // whatever order they arrive in.
        Repository.getBookAll { list ->
            bookList.addAll(list)
            refreshData(bookList, bookTypeList, bookBindTypeList)
        }
        Repository.getBookTypeAll { list ->
            bookTypeList.addAll(list)
            refreshData(bookList, bookTypeList, bookBindTypeList)
        }
        Repository.getBookBindTypeAll { list ->
            bookBindTypeList.addAll(list)
            refreshData(bookList, bookTypeList, bookBindTypeList)
        }
    }

     fun refreshData(
        book: ArrayList<Book>?,
        bookType: ArrayList<BookType>?,
        bookBindType: ArrayList<BookBindType>?
    ) {
        if (!book.isNullOrEmpty() && !bookType.isNullOrEmpty() && !bookBindType.isNullOrEmpty()) {
            Repository.saveData(book, bookType, bookBindType)
            // Columns are picked and the lists rebuilt only when HuiBenData accepts the new data.
            if (HuiBenData.updateHuiBenData(book, bookType, bookBindType)) {
                //从下标2起随机选出两个不同的栏目
                if (HuiBenData.sortTypeList.size > 2) {
                    // For example, with 5 columns both draws come from 2..4, and the loop repeats
                    // until they differ.
                    do {
                        randomIgnore1 = (2 until HuiBenData.sortTypeList.size).random()
                        randomIgnore2 = (2 until HuiBenData.sortTypeList.size).random()
                    } while (randomIgnore1 == randomIgnore2)
                }
                initBooks()
                d("数据获取完成")
            }
        }
    }

    fun initData() {
        viewModelScope.launch {
            // While DATA_LOADING is set, no refresh check is made and only the existing data is
            // shown.
            if (!HuiBenApplication.DATA_LOADING) {
                dataUpdateTime()
            }
            if (HuiBenData.setHuiBenData()) {
                //从下标2起随机选出两个不同的栏目
                if (HuiBenData.sortTypeList.size > 2) {
                    do {
                        randomIgnore1 = (2 until HuiBenData.sortTypeList.size).random()
                        randomIgnore2 = (2 until HuiBenData.sortTypeList.size).random()
                    } while (randomIgnore1 == randomIgnore2)
                }
                initBooks()
            }
        }
    }

    /**
     * 发布栏目列表，并生成插入了VIP条目的图书列表
     */
    private fun initBooks() {
        // Posts a copy, so observers never hold the list that HuiBenData keeps.
        bookTypeLiveData.value = ArrayList<SortType>().apply { this.addAll(HuiBenData.sortTypeList) }

        booksLiveData.value = ArrayList<BookMultiItemEntity>().apply {
            HuiBenData.sortTypeList.forEach { bookType ->

                val t = HuiBenData.sortTypeList.indexOf(bookType)
                // c is the count of data items after which the random VIP entry goes. For example,
                // with c = 3 it lands after the third book.
                val c = (1..bookType.type.size).random()
                val datas1 = ArrayList<BookMultiItemEntity>()
                bookType.type.forEach { type ->
                    if (t == 0) {
                        // In column 0 the check succeeds just before the second book is added, so
                        // the VIP image sits at index 1. In column 1 it goes first, at index 0.
                        if (datas1.size == 1) {
                            datas1.add(
                                BookMultiItemEntity(t, BookMultiItemEntity.IMG, null, R.drawable.vip_image)
                            )
                        }
                    } else if (t == 1) {
                        if (datas1.size == 0) {
                            datas1.add(
                                BookMultiItemEntity(t, BookMultiItemEntity.IMG, null, R.drawable.vip_image)
                            )
                        }
                    }

                    datas1.add(BookMultiItemEntity(position = t, itemType = BookMultiItemEntity.DATA, data = type))


                    if (randomIgnore1 != -1 && randomIgnore2 != -1) {
                        //栏目不是第一、第二、随机1、随机2时，在随机位置插入一个VIP
                        if (t != randomIgnore1 && t != randomIgnore2 && t != 0 && t != 1) {
                            // The list grows on every pass, so after the image is added its size
                            // moves past c and it is never inserted twice.
                            if (datas1.size == c) {
                                datas1.add(BookMultiItemEntity(t, BookMultiItemEntity.IMG, null, R.drawable.vip_image))
                            } else if (bookType.type.size < c) {
                                datas1.add(BookMultiItemEntity(t, BookMultiItemEntity.IMG, null, R.drawable.vip_image))
                            }
                        }
                    }
                }
                addAll(datas1)
            }
        }
    }

    /**
     * Copies the asset only when the file is absent, so later launches keep the existing copy.
     */
    private fun copyFile(context: Context = HuiBenApplication.appContext) {
        val filesDir = context.filesDir
        val bgPath =
            filesDir.absolutePath + File.separator + "hi_ben_bg.png"
        val bgFile = File(bgPath)
        if (!bgFile.exists()) {
            ResourceUtils.copyFileFromAssets(
                "hi_ben_bg.png",
                bgPath
            )
        }
    }

    private fun dataUpdateTime() {
        // An empty saved time is read as 0, so the span is large and a first launch always
        // refreshes. getTimeSpanByNow is negative for a past time, hence the minus.
        val dataUpdateTime = getSaveStringConstans("data_update_time")
        //单位：天
        val between = -TimeUtils.getTimeSpanByNow(dataUpdateTime.ifEmpty { "0" }.toLong(), TimeConstants.DAY)
        //7天
        if (between >= 7L) {
            if (isFirst) {
                isFirst = false
                HuiBenApplication.DATA_LOADING = true
                updateData()
            }
        } else {
            // Under seven days, a refresh still starts if the switch list has an entry with this
            // code whose val1 is not 1. DATA_LOADING is left unchanged on this path.
            DataSaveUtils.getInstance().swt.forEach {
                if (it.code == "S0870996" && it.val1 != 1) {
                    if (isFirst) {
                        isFirst = false
                        updateData()
                    }
                }
            }

        }
    }

}
