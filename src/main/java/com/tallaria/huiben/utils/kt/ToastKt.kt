/*
 * Shows a toast from a string or a string resource id using the application context. On API level
 * 31 and above, both variants inflate the custom toast layout and set it as the toast's view, and
 * the id variant also centers it. Below 31, a plain system toast is shown.
 */
package com.tallaria.huiben.utils.kt

import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import com.tallaria.huiben.HuiBenApplication
import com.tallaria.huiben.databinding.LayoutToastBinding

/*自定义吐丝*/

/*传统吐丝*/
fun String.showToast(
    duration: Int = Toast.LENGTH_SHORT
) {
    if (Build.VERSION.SDK_INT >= 31) {
        showToast12(duration)
    } else {
        Toast.makeText(HuiBenApplication.appContext, this, duration).show()
    }
}


/*传统吐丝*/
fun Int.showToast(
    duration: Int = Toast.LENGTH_SHORT
) {
    if (Build.VERSION.SDK_INT >= 31) {
        showToast12(duration)
    } else {
        // Below 31, the id is passed straight to makeText, which looks up the string itself.
        Toast.makeText(HuiBenApplication.appContext, this, duration).show()
    }
}


/*RADIUS STYLE */
fun String.showToast12(
    duration: Int = Toast.LENGTH_SHORT
) {
    // makeText only builds the toast here. Its default view is replaced by the inflated layout
    // before show is called.
    val toast = Toast.makeText(
        HuiBenApplication.appContext,
        this,
        duration
    )
    with(
        LayoutToastBinding.inflate(
            LayoutInflater.from(HuiBenApplication.appContext)
        )
    ) {
        message.text = this@showToast12
        toast.view = root
    }
    toast.show()
}

/*RADIUS STYLE */
fun Int.showToast12(
    duration: Int = Toast.LENGTH_SHORT
) {
    val toast = Toast.makeText(
        HuiBenApplication.appContext,
        this,
        duration
    )
    with(
        LayoutToastBinding.inflate(
            LayoutInflater.from(HuiBenApplication.appContext)
        )
    ) {
        // The id is first resolved to text through the application context, because the layout's
        // message field takes text.
        message.text = this@showToast12.resources
        toast.view = root
        toast.setGravity(Gravity.CENTER, 0, 0)
    }
    toast.show()
}

@JvmName("toast")
fun showToast(msg: String) = msg.showToast()

@JvmName("toastOf")
fun showToast(id: Int) = id.showToast()
