/*
 * Holds the download URL and change log across configuration changes.
 */
package com.tallaria.huiben.ui.dialog.check

import androidx.lifecycle.ViewModel

class CheckVersionViewModel : ViewModel() {

    var url = ""

    var log = ""

}
