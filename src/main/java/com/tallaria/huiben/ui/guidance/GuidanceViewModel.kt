/*
 * Holds the guidance screen's state, a page index starting at 0 and one set of selected tag
 * indices per row, and passes data to and from Repository. Rows must first be appended with
 * selectDataAdd before selectDataAddAll can replace them by position.
 */
package com.tallaria.huiben.ui.guidance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tallaria.huiben.logic.Repository

class GuidanceViewModel : ViewModel() {
    private val _index = MutableLiveData<Int>()
    val index: LiveData<Int>
        get() = _index

    /**
     * No bounds are applied in either direction, so callers must keep the index inside the page
     * range.
     */
    fun plusOne() {
        val count = index.value ?: 0
        _index.value = count + 1
    }

    fun subtractOne() {
        val count = index.value ?: 0
        _index.value = count - 1
    }

    /**
     * One set per row, in the order selectDataAdd was called.
     */
    private val select = ArrayList<MutableSet<Int>>()
    private val _selectData = MutableLiveData<ArrayList<MutableSet<Int>>>()
    val selectData: LiveData<ArrayList<MutableSet<Int>>>
        get() = _selectData

    /**
     * Throws IndexOutOfBoundsException unless selectDataAdd has already added a set at this
     * position.
     */
    fun selectDataAddAll(position: Int, data: Set<Int>){
        select[position].apply {
            clear()
            addAll(data)
        }
        // The same list instance is posted each time, so observers see a list that later calls
        // keep changing.
        _selectData.value = select
    }

    fun selectDataAdd(data: Set<Int>) {
        select.add(data.toMutableSet())
        _selectData.value = select
    }

    /**
     * Each read calls Repository again rather than keeping the result.
     */
    val hintText: Array<String>
        get() = Repository.getGuidanceTitle()

    val guidanceContent: ArrayList<Array<String>>
        get() = Repository.getGuidanceContent()

    /**
     * Passes the live select list itself to Repository.setGuidance.
     */
    fun setGuidance(){
        Repository.setGuidance(select)
    }
    fun saveBooleanConstans(constans: String,result: Boolean){
        Repository.saveBooleanConstans(constans,result)
    }
    private fun getSaveBooleanConstans(constans: String, defValue: Boolean = false): Boolean{
       return Repository.getSaveBooleanConstans(constans,defValue)
    }

    companion object {
        private const val INIT_DATA = "init_data"
    }

    /**
     * Runs after the property initializers above it, so _index exists here and index.value is 0
     * from construction onward.
     */
    init {
        _index.value = 0
    }
}
