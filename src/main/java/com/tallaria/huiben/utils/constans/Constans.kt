/*
 * Holds APP_KEY and APP_SECRET as compile-time string constants in a singleton object.
 */
package com.tallaria.huiben.utils.constans

object Constans {
    const val APP_KEY = "YOUR_APP_KEY"
    const val APP_SECRET = "YOUR_APP_SECRET"
}
