/*
 * Builds and shows a hint dialog with a title, a message and confirm and cancel buttons. Each
 * button press is reported to a callback together with the dialog, so the caller decides when to
 * close it.
 */
package com.tallaria.huiben.utils

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.tallaria.huiben.R
import com.tallaria.huiben.databinding.DialogHintBinding
import com.tallaria.huiben.utils.kt.dialogShow
import com.tallaria.huiben.utils.kt.getResources
import com.tallaria.huiben.utils.kt.hideBottomUIMenu
import com.tallaria.huiben.utils.kt.setAutoSize

object DialogUtils {

    /**
     * Plain-function form for Java callers; it passes every argument on to the Activity extension.
     */
    @JvmName("dialogHintFor")
    fun dialogHint(
        activity: Activity, layoutSize: Float, titleText: String, msgText: String, msgGravity: Int,
        confirmText: String, cancelText: String, dialogGravity: Int, monitor: Boolean, block: (Int, Dialog) -> Unit
    ) = activity.dialogHint(layoutSize, titleText, msgText, msgGravity, confirmText, cancelText, dialogGravity, monitor, block)

    /**
     * block receives 0 for confirm and 1 for cancel; neither button dismisses the dialog by
     * itself.
     */
    fun Activity.dialogHint(
        layoutSize: Float = 1f, titleText: String, msgText: String, msgGravity: Int = Gravity.CENTER,
        confirmText: String = getResources(R.string.confirm),
        cancelText: String = getResources(R.string.cancel), dialogGravity: Int = Gravity.CENTER,
        monitor: Boolean = true, block: (Int, Dialog) -> Unit
    ) {
        val dialogBinding = DialogHintBinding.inflate(LayoutInflater.from(this))
        val dialog: AlertDialog = dialogShow(this, dialogBinding.root, layoutSize, dialogGravity, monitor)
        val textViews: Array<TextView> = arrayOf(dialogBinding.title)
        setAutoSize(*textViews)

        // A tap on the root layout dismisses the dialog only when monitor is true; monitor is also
        // passed to dialogShow.
        dialogBinding.layout.setOnClickListener {
            hideBottomUIMenu(window)
            if (monitor) dialog.dismiss()
        }
        dialogBinding.title.setText(titleText)
        dialogBinding.msg.text = msgText
        dialogBinding.msg.gravity = msgGravity
        dialogBinding.confirm.text = confirmText
        // Each click handler first calls hideBottomUIMenu on the activity window before acting.
        dialogBinding.confirm.setOnClickListener {
            hideBottomUIMenu(window)
            block(0, dialog)
        }
        dialogBinding.cancel.text = cancelText
        dialogBinding.cancel.setOnClickListener {
            hideBottomUIMenu(window)
            block(1, dialog)
        }
    }
}
