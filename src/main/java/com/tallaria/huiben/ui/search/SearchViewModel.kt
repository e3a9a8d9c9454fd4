/*
 * Loads the catalogue and its themes from Repository, filters books by name, age, free status and
 * theme, and pages the matches into LiveData for a search screen. Construction loads the themes
 * and books, then runs a first search with every criterion set to "search_all". searchBook stores
 * the criteria in searchLiveData, and switchMap turns each change into one background run of the
 * filter chain. An observer of getBooksLiveData is expected to pass the result to setSearchData,
 * which resets paging, after which addData serves slices of up to 20 books.
 */
package com.tallaria.huiben.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.R
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.logic.model.Book
import com.tallaria.huiben.model.SortType
import com.tallaria.huiben.utils.kt.getResources

import kotlin.Result
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchViewModel : ViewModel() {
    var isFirst = true
    val themeTypeAll = MutableLiveData<ArrayList<String>>()
    val searchBooks = MutableLiveData<ArrayList<Book>>()
    /**
     * The filters read this array by position: entries 0 to 2 are the age options and entries 3 to
     * 5 are the free options.
     */
    val ageAndType = HuiBenApplication.appContext.resources.getStringArray(R.array.searchType).toCollection(ArrayList<String>())
    private val booksAll = ArrayList<Book>()
    private val bookType = ArrayList<SortType>()
    private val searchBooksAll = ArrayList<Book>()
    val search = ArrayList<Book>()
    var inputHint:String = "";

    init {
        searchBooks.value = ArrayList()
        viewModelScope.launch {
            // viewModelScope starts on the main dispatcher immediately, so the body runs inline
            // until its first suspension. Suspending here lets construction finish before initData
            // reaches searchLiveData, searchBook and booksLiveData, which are initialized further
            // down and would still be null.
            delay(20)
            bookType.addAll(getBookTypes())
            val list = ArrayList<String>()
            bookType.forEach {
                // The first theme is shown as the localized "all" label, and every other theme by
                // its type name.
                list.add(if (bookType.indexOf(it) == 0) getResources(R.string.themeAll) else it.bookType.name)
            }
            themeTypeAll.value = list
            initData()
        }
    }

    private fun initData() {
        booksAll.addAll(getSearchData())
        searchBook()
    }


    fun addData() :Boolean{
        if (searchBooks.value != null) {
            // Pages of up to 20 books from the full search result
            val more = (searchBooksAll.size - search.size) >= 20
            // The value is replaced with a new list rather than appended to, so observers see a
            // fresh list each time.
            searchBooks.value = ArrayList<Book>().apply {
                for (i in search.size until if (more) search.size + 20 else searchBooksAll.size) {
                    this.add(searchBooksAll[i])
                }
            }
            return more;

        }
        return false;
    }

    fun setSearchData(data: ArrayList<Book>) {
        searchBooksAll.also {
            it.clear()
            it.addAll(data)
        }
        search.clear()
        searchBooks.value?.clear()
        addData()
    }


    data class SearchBook(
            var name: String = "",
            var age: String = "",
            var isFree: String = "",
            var theme: String = "",
    )

    private val searchBook = SearchBook("search_all", "search_all", "search_all", "search_all")
    /**
     * Each default takes the currently stored criterion, so a call that names one argument changes
     * only that criterion and keeps the rest.
     */
    fun searchBook(searchName: String = searchBook.name, searchAge: String = searchBook.age, searchIsFree: String = searchBook.isFree, searchTheme: String = searchBook.theme) {
        searchBook.also {
            it.name = searchName
            it.age = searchAge
            it.isFree = searchIsFree
            it.theme = searchTheme
        }
        searchLiveData.value = searchBook
    }

    /**
     * Applies the filters in a fixed order: name, age, free status, then theme. Each stage copies
     * the current list aside, clears it and refills it with what passes. A "search_all" criterion
     * skips its stage.
     */
    private fun searchBook(searchBook: SearchBook): ArrayList<Book> {
        val books = ArrayList<Book>()
        books.addAll(if (searchBook.name == "search_all") booksAll else searchName(searchBook.name))
        if (searchBook.age != "search_all") {
            ArrayList<Book>().also {
                it.addAll(books)
                books.clear()
                books.addAll(searchAge(searchBook.age, it))
            }
        }
        if (searchBook.isFree != "search_all") {
            ArrayList<Book>().also {
                it.addAll(books)
                books.clear()
                books.addAll(searchIsFree(searchBook.isFree, it))
            }
        }
        if (searchBook.theme != "search_all") {
            ArrayList<Book>().also {
                it.addAll(books)
                books.clear()
                books.addAll(searchTheme(searchBook.theme, it))
            }
        }
        return books
    }

    private fun searchName(searchName: String): ArrayList<Book> {
        val books = ArrayList<Book>()
        booksAll.forEach {
            // contains is case-sensitive and is checked against the whole catalogue, not the
            // earlier results.
            if (it.bookName.contains(searchName)) {
                books.add(it)
            }
        }
        return books
    }

    private fun searchAge(searchAge: String, data: ArrayList<Book>): ArrayList<Book> {
        val books = ArrayList<Book>()
        data.forEach {
            // A value that matches none of the three age options leaves the result empty. The 3 to
            // 6 band requires the book's whole age range to fall inside it.
            when (searchAge) {
                ageAndType[0] -> {
                    books.add(it)
                }
                ageAndType[1] -> {
                    if (it.bookStartAge >= 3 && it.bookEndAge <= 6) books.add(it)
                }
                ageAndType[2] -> {
                    if (it.bookStartAge >= 7) books.add(it)
                }
            }
        }
        return books
    }

    private fun searchIsFree(searchIsFree: String, data: ArrayList<Book>): ArrayList<Book> {
        val books = ArrayList<Book>()
        data.forEach {
            when (searchIsFree) {
                ageAndType[3] -> {
                    books.add(it)
                }
                ageAndType[4] -> {
                    // A free value of -1 marks one group; every other value, including 0, falls in
                    // the other.
                    if (it.free != -1) books.add(it)
                }
                ageAndType[5] -> {
                    if (it.free == -1) books.add(it)
                }
            }
        }
        return books
    }

    private fun searchTheme(searchTheme: String, data: ArrayList<Book>): ArrayList<Book> {
        val books = ArrayList<Book>()
        bookType.forEach {
            // A book listed under several sub-types of the chosen theme is added once for each
            // listing.
            if (searchTheme == it.bookType.name) {
                it.type.forEach { sortBook ->
                    sortBook.book.forEach { book ->
                        data.forEach { b ->
                            if (b == book) {
                                books.add(book)
                            }
                        }
                    }
                }
            }
        }
        return books
    }

    private val searchLiveData = MutableLiveData<SearchBook>()

    private fun searchBooks(searchBook: SearchBook) = fire(Dispatchers.IO) {
        val bookData = searchBook(searchBook)
        Result.success(bookData)
    }

    /**
     * Runs block once on the given context and emits a single Result; an Exception becomes a
     * failure Result instead of propagating.
     */
    private fun <T> fire(context: CoroutineContext, block: suspend () -> Result<T>): LiveData<Result<T>> =
        liveData<Result<T>>(context) {
            val result = try {
                block()
            } catch (e: Exception) {
                Result.failure<T>(e)
            }
            emit(result)
        }

    private fun getBookTypes(): ArrayList<SortType> = Repository.getBookTypes()

    private fun getSearchData(): List<Book> = Repository.getSearchData()

    /**
     * Each new criteria value starts a fresh search LiveData and drops the previous source.
     */
    private val booksLiveData = Transformations.switchMap(searchLiveData) {
        searchBooks(it)
    }

    fun getBooksLiveData() = booksLiveData

}
