/*
 * Resolves string resource ids to text through the application context unless another context is
 * given, and copies a string to the clipboard. The JvmName functions expose the same lookup to
 * Java under static names.
 */
package com.tallaria.huiben.utils.kt

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.tallaria.huiben.HuiBenApplication

val Int.resources: String get() = this.resources()


/*获取资源字符串*/
fun Int.resources(
    context: Context = HuiBenApplication.appContext
): String = context.getString(this)


/* 复制字符串至剪贴板 */
fun String.copyToClipboard(context: Context = HuiBenApplication.appContext) {
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The "text" label only describes the clip. The copied content is the receiver string.
    val clipData = ClipData.newPlainText("text", this)
    clipboardManager.setPrimaryClip(clipData)
}

/*获取资源字符串 (颜色资源得到 "#AARRGGBB")*/
@JvmName("resourcesOf")
fun getResources(id: Int): String = id.resources

@JvmName("resourcesOfId")
fun Int.getResources(): String = resources
