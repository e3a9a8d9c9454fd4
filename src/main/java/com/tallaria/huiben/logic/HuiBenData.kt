/*
 * Keeps in-memory caches of picture books, their categories and book-to-category bindings, and of
 * listening stories split into a daytime list and a night list. setHuiBenData refills the book
 * caches from Repository and builds sortTypeList by asking Repository for each subcategory's
 * books, while updateHuiBenData takes caller-supplied lists and builds the same tree by matching
 * bindings in memory. setStoryData loads story.json, picks up to four stories per list per day,
 * saves the picks through Repository and takes them out of residue. getAddData later moves more
 * random stories from residue into listening.
 */
package com.tallaria.huiben.logic

import android.util.ArrayMap

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.logic.model.BookBindType
import com.tallaria.huiben.logic.model.BookType
import com.tallaria.huiben.model.ListeningStory
import com.tallaria.huiben.model.SortType
import com.tallaria.huiben.model.StoryData

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object HuiBenData {
    val bookList = arrayListOf<Book>()
    private val bookTypeList = arrayListOf<BookType>()
    private val bookBindTypeList = arrayListOf<BookBindType>()
    val sortTypeList = arrayListOf<SortType>()

    private val storyAllList = arrayListOf<ListeningStory.Story>()
    /**
     * Keyed by the two selectType strings; holds the stories currently offered for each list and
     * only grows, through getAddData.
     */
    val listening = ArrayMap<String, java.util.ArrayList<ListeningStory.Story>>()
    /**
     * Per-key stories not yet in listening; each key starts as a full copy of the story pool and
     * shrinks as stories are picked.
     */
    val residue = ArrayMap<String, java.util.ArrayList<ListeningStory.Story>>()
    /**
     * Index 0 is the daytime key and index 1 the night key; every map lookup in this object uses
     * one of these two strings.
     */
    val selectType = arrayListOf("daytime", "night")

    /**
     * sortTypeList is empty when no category has upval 0, so this can be false even after all
     * three source lists loaded.
     */
    fun isHuiBenDataInit(): Boolean {
        return bookList.isNotEmpty() && bookTypeList.isNotEmpty() && bookBindTypeList.isNotEmpty() && sortTypeList.isNotEmpty()
    }

    /**
     * All four caches are cleared before refilling, so repeated calls never duplicate entries;
     * with no categories sortTypeList stays empty and the result is false.
     */
    fun setHuiBenData(): Boolean {
        bookList.clear()
        bookTypeList.clear()
        bookBindTypeList.clear()
        sortTypeList.clear()
        bookList.addAll(Repository.getBookALL())
        bookTypeList.addAll(Repository.getBookTypeALL())
        bookBindTypeList.addAll(Repository.getTypeBindBookAll())
        if (bookTypeList.isNotEmpty()) {
            setSortTypeList()
        }
        return isHuiBenDataInit()
    }

    fun updateHuiBenData(
        book: ArrayList<Book>,
        bookType: ArrayList<BookType>,
        bookBindType: ArrayList<BookBindType>
    ): Boolean {
        bookList.clear()
        bookTypeList.clear()
        bookBindTypeList.clear()
        sortTypeList.clear()
        bookList.addAll(book)
        bookTypeList.addAll(bookType)
        bookBindTypeList.addAll(bookBindType)
        if (bookTypeList.isNotEmpty()) {
            updateSortTypeList()
        }
        return isHuiBenDataInit()
    }


    /**
     * Builds a two-level tree: each type with upval 0 is a top entry, its children are types whose
     * upval equals its value, and each child's books come from bindings whose gate_id equals the
     * child's value, matched to bookList by book_id. Example: a child with value 7 and bindings to
     * book_ids 10 and 12 gets those two books in binding order; a book bound twice is listed
     * twice, and a binding with no matching book adds nothing.
     */
    private fun updateSortTypeList() {
        for (sortType in bookTypeList) {//1----分类顶层类型
            if (sortType.upval == 0) {
                val sTypeList = arrayListOf<SortType.Type>()
                for (type in bookTypeList) {//2-----分类类型
                    if (sortType.value == type.upval) {
                        val bList = arrayListOf<Book>()
                        val list = arrayListOf<BookBindType>()
                        for (bindType in bookBindTypeList) {//筛选出绑定书的类型
                            if (type.value == bindType.gate_id) {
                                list.add(bindType)
                            }
                        }
                        for (bindType in list) {
                            //根据绑定关系获取绑定的书籍
                            for (book in bookList) {
                                if (bindType.book_id == book.book_id) {
                                    bList.add(book)
                                }
                            }
                        }
                        sTypeList.add(SortType.Type(type, bList))
                    }
                }
                sortTypeList.add(SortType(sortType, sTypeList))

            }
        }
    }

    /**
     * Same tree shape as updateSortTypeList, but each child's books come from
     * Repository.getTypeBindBook, so bookBindTypeList is not consulted here.
     */
    private fun setSortTypeList() {
        for (sortType in bookTypeList) {//1----分类顶层类型
            if (sortType.upval == 0) {
                val sTypeList = arrayListOf<SortType.Type>()
                for (type in bookTypeList) {//2-----分类类型
                    if (sortType.value == type.upval) {
                        val newList = Repository.getTypeBindBook(type.value)
                        sTypeList.add(SortType.Type(type, newList))
                    }
                }
                sortTypeList.add(SortType(sortType, sTypeList))

            }
        }
    }

    private fun isStoryDataInit(): Boolean {
        // The !! lookups require that a non-empty listening holds both selectType keys, which
        // setStoryData always writes together.
        return storyAllList.isNotEmpty() && listening.isNotEmpty() && listening[selectType[0]]!!.isNotEmpty() && listening[selectType[1]]!!.isNotEmpty()
    }

    suspend fun setStoryData(): Boolean {
        // A second call keeps the current lists, including stories added by getAddData, instead of
        // reloading.
        if (isStoryDataInit()) {
            return isStoryDataInit()
        }
        storyAllList.clear()
        listening.clear()
        residue.clear()
        // Only the first entry of story.json is used; its items form the whole pool.
        storyAllList.addAll(openAssetsFile("story.json")[0].items)
        // Each key gets its own copy, so a story taken for one list stays available to the other.
        residue[selectType[0]] = arrayListOf<ListeningStory.Story>().apply { addAll(storyAllList) }
        residue[selectType[1]] = arrayListOf<ListeningStory.Story>().apply { addAll(storyAllList) }
        // Saved indices are reused when saved today, keeping both lists the same across launches
        // that day; they are positions in storyAllList, so they name the same stories only while
        // story.json keeps its order.
        val data = if (TimeUtils.isToday(Repository.getSaveStory().day)) Repository.getSaveStory() else StoryData(
            Date().time,
            getRandom(),
            getRandom()
        )
        Repository.saveStory(data)

        listening.put(selectType[0], getStory(selectType[0], data.daytimeData))
        listening.put(selectType[1], getStory(selectType[1], data.nightData))
        return isStoryDataInit()
    }

    /**
     * Makes 20 attempts to move one random story from the matching residue list into listening, so
     * at most 20 are added. Example: with 3 night stories left, a night call adds those 3 and the
     * other 17 attempts do nothing. Any other type adds nothing, and the whole map is returned.
     */
    fun getAddData(type: String): ArrayMap<String, java.util.ArrayList<ListeningStory.Story>> {
        for (i in 1..20) {
            if (type == selectType[0]) {
                val tem = residue[selectType[0]]
                if (tem != null && tem.size > 0) {
                    val story = tem[(0 until tem.size).random()]
                    listening[selectType[0]]?.add(story)
                    tem.remove(story)
                }
            } else if (type == selectType[1]) {
                val tem = residue[selectType[1]]
                if (tem != null && tem.size > 0) {
                    val story = tem[(0 until tem.size).random()]
                    listening[selectType[1]]?.add(story)
                    tem.remove(story)
                }
            }

        }
        return listening
    }

    /**
     * Each index picks a story from storyAllList and removes it only from the given type's
     * residue, so a daytime pick can still reach the night list.
     */
    private fun getStory(type: String, randoms: ArrayList<Int>): ArrayList<ListeningStory.Story> {
        val temStoryList = arrayListOf<ListeningStory.Story>()
        for (list in randoms) {
            val temStory = storyAllList[list]
            if (type == selectType[0]) {
                residue[selectType[0]]?.remove(temStory)
            } else if (type == selectType[1]) {
                residue[selectType[1]]?.remove(temStory)
            }
            temStoryList.add(temStory);
        }
        return temStoryList
    }

    /**
     * Retries until it draws an unused index, keeping draw order; an empty pool returns an empty
     * list at once.
     */
    private fun getRandom(): ArrayList<Int> {
        val indexList = arrayListOf<Int>()
        // Collects four different indices, or every index when there are fewer stories.
        while (indexList.size < minOf(4, storyAllList.size)) {
            var random = (0 until storyAllList.size).random()
            if (random !in indexList) {
                indexList.add(random)
            }
        }
        return indexList
    }


    /**
     * Runs on the IO dispatcher; lines are joined without their line breaks before parsing as a
     * list of ListeningStory.
     */
    private suspend fun openAssetsFile(fileName: String): List<ListeningStory> =
        withContext(Dispatchers.IO) {
            val list: List<ListeningStory>
            val inputReader = InputStreamReader(HuiBenApplication.appContext.assets.open(fileName))
            val bufReader = BufferedReader(inputReader)
            var line: String?
            val result = StringBuilder()
            while (bufReader.readLine().also { line = it } != null) result.append(line)

            inputReader.close()
            bufReader.close()
            list = GsonUtils.fromJson(
                result.toString(),
                GsonUtils.getListType(ListeningStory::class.java)
            )

            return@withContext list
        }


}
