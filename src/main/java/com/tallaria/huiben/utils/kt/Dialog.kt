/*
 * Shows an AlertDialog whose window content is replaced by a given view. The window is sized as a
 * fraction of the screen, positioned by gravity, and dismissable only when monitor is true.
 */
package com.tallaria.huiben.utils.kt

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AlertDialog

fun Context.dialogShow(
    view: View,
    layout: Float = 1F,
    gravity: Int = Gravity.CENTER,
    monitor: Boolean = true
): AlertDialog {
    val dialog = AlertDialog.Builder(this).create()
    // The dialog's own layout is installed during show(), so the custom view must be set
    // afterwards in order to replace it.
    dialog.show()
    dialog.window?.apply {
        setContentView(view)
        // The layout fraction scales both width and height. For example, 0.8F on a 1080x1920
        // display gives 864x1536 pixels, and 1F fills the screen.
        setLayout((resources.displayMetrics.widthPixels * layout).toInt(), (resources.displayMetrics.heightPixels * layout).toInt())
        setGravity(gravity)
        // A transparent window background lets only the supplied view's own drawing show.
        setBackgroundDrawableResource(android.R.color.transparent)
    }
    //点击back键dialog取消
    dialog.setCancelable(monitor)
    //点击空白取消
    dialog.setCanceledOnTouchOutside(monitor)
    return dialog
}

@JvmName("dialogShowOf")
fun dialogShow(context: Context, view: View, layout: Float, gravity: Int, monitor: Boolean) =
    context.dialogShow(view, layout, gravity, monitor)
