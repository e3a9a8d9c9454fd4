/*
 * A lifecycle-aware service that waits for an address on EventPool.checkVersion, downloads the
 * file into an apk folder and opens the system installer on it. Download callbacks are posted to
 * the main thread before they show a toast or start an activity, and the service stops itself
 * after either outcome.
 */
package com.tallaria.huiben.service

import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.lifecycle.LifecycleService
import com.tallaria.huiben.R
import com.tallaria.huiben.logic.EventPool
import com.tallaria.huiben.logic.Repository
import com.tallaria.huiben.logic.download.DownloadUtils
import com.tallaria.huiben.utils.kt.showToast
import java.io.File

/**
 * 版本更新: takes the package address from EventPool.checkVersion, downloads it and hands it to the installer.
 */
class UploadDownloadService : LifecycleService() {

    override fun onCreate() {
        super.onCreate()
        // Each observed value starts a download; the observation is bound to this service as its
        // lifecycle owner.
        EventPool.checkVersion.observe(this) { download(it) }
    }

    private fun download(url: String) {
        val main = Handler(Looper.getMainLooper())
        // Falls back to internal storage when getExternalFilesDir returns null because external
        // storage is unavailable.
        val dir = getExternalFilesDir("apk") ?: File(filesDir, "apk")
        Repository.fileDownload(url, dir.path, object : DownloadUtils.OnDownloadListener {
            override fun onDownloadSuccess(file: File) {
                main.post {
                    install(file)
                    stopSelf()
                }
            }

            override fun onDownloadFailed(e: Exception) {
                main.post {
                    showToast(R.string.downloadHint4)
                    stopSelf()
                }
            }
        })
    }

    private fun install(file: File) {
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
        // The read grant lets the installer open the content URI; NEW_TASK is needed because a
        // service has no activity task to start into.
        startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
    }
}
