/*
 * Forwards a news type to Repository.getNews and returns nothing to the caller.
 */
package com.tallaria.huiben.ui.personal.about

import androidx.lifecycle.ViewModel
import com.tallaria.huiben.logic.Repository

class AboutViewModel : ViewModel() {

    fun getNews(
        type: String
    ) {
        Repository.getNews(type)
    }
}
