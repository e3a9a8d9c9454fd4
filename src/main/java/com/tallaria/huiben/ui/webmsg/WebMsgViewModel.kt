/*
 * Holds the page type string that initData sets for WebMsgActivity.
 */
package com.tallaria.huiben.ui.webmsg

import androidx.lifecycle.ViewModel

class WebMsgViewModel : ViewModel() {

    var type: String = ""
}
