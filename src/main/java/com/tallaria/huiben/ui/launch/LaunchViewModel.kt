/*
 * Thin wrapper over Repository's stored boolean flags, which read false when unset; isFirst copies
 * the agreement flag once at construction and never refreshes.
 */
package com.tallaria.huiben.ui.launch

import androidx.lifecycle.ViewModel
import com.tallaria.huiben.logic.dao.Repository

class LaunchViewModel : ViewModel() {

    val isFirst = getSaveBooleanConstans("is_confirm_user_agreement")

    fun getSaveBooleanConstans(constans: String, defValue: Boolean = false): Boolean =
        Repository.getSaveBooleanConstans(constans, defValue)

    fun saveBooleanConstans(constans: String, result: Boolean) =
        Repository.saveBooleanConstans(constans, result)




}
