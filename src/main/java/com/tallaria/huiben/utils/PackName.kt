/*
 * Holds the API host and the app base URL built on it.
 */
package com.tallaria.huiben.utils

object PackName {
    //api正式
    const val URL = "api.helpdesk.example"
    const val URL_PATH = "http://$URL/app/"
}
