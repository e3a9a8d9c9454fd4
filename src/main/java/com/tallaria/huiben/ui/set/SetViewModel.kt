/*
 * Holds the available-memory string as LiveData that SetActivity observes, and passes each save,
 * read and delete call straight through to Repository.
 */
package com.tallaria.huiben.ui.set

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tallaria.huiben.logic.Repository

class SetViewModel : ViewModel() {

    private val _memorySize = MutableLiveData<String>()

    fun getMemorySize(): LiveData<String> {
        return _memorySize
    }

    fun setMemorySize(memorySize: String) {
        _memorySize.value = memorySize
    }

    fun deleteRecordByType(type: Int) {
        Repository.deleteRecordByType(type)
    }

    fun saveBooleanConstans(constans: String, result: Boolean) {
        Repository.saveBooleanConstans(constans, result)
    }

    /**
     * The default is false unless the caller passes one; SetActivity passes true for both of its
     * switches.
     */
    fun getSaveBooleanConstans(constans: String, defaultValue: Boolean = false): Boolean {
        return Repository.getSaveBooleanConstans(constans, defaultValue)
    }

    fun saveIntConstans(constans: String, result: Int) {
        Repository.saveIntConstans(constans, result)
    }

    fun getSaveIntConstans(constans: String): Int {
        return Repository.getSaveIntConstans(constans)
    }
}
