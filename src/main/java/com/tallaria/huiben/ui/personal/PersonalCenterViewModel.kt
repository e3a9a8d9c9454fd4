/*
 * Keeps the personal-center screen's flags and two book lists: history from record type 0 and
 * downloads from type 1. Both lists are loaded from Repository at creation and reloaded by
 * updateData. The other methods pass news, update and saved-constant calls straight to Repository.
 */
package com.tallaria.huiben.ui.personal

import androidx.lifecycle.ViewModel
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.logic.model.Book

class PersonalCenterViewModel : ViewModel() {
    var isRegister: Boolean = false
    var isVip: Boolean = false
    var name = ""
    val history = ArrayList<Book>()
    val download = ArrayList<Book>()

    init {
        history.addAll(getRecord(0))
        download.addAll(getRecord(1))
    }

    fun updateData() {
        // Clearing first means the same list instances are refilled rather than replaced or
        // doubled.
        history.clear()
        download.clear()
        history.addAll(getRecord(0))
        download.addAll(getRecord(1))
    }

    private fun getRecord(type:Int): ArrayList<Book> = Repository.getRecord(type)

    fun getNews(type:String) {
        Repository.getNews(type)
    }

    fun update(onFault:()->Unit) {
        Repository.update(onFault)
    }

    fun getSaveStringConstans(constans: String): String {
      return Repository.getSaveStringConstans(constans)
    }

    fun saveStringConstans(constans: String, result: String) {
        Repository.saveStringConstans(constans, result)
    }
    fun getSaveIntConstans(constans: String,result:Int=0): Int {
        return Repository.getSaveIntConstans(constans,result)
    }
}
