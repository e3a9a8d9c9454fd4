package com.tallaria.huiben.ui.play.details

import com.arialyy.aria.core.scheduler.AptNormalTaskListener
import com.arialyy.aria.core.task.DownloadTask

// Aria finds this class by name and forwards the activity's download task events to it
class `PictureDetailsActivity$$DownloadListenerProxy` : AptNormalTaskListener<DownloadTask>() {
    private var obj: PictureDetailsActivity? = null

    override fun onTaskRunning(task: DownloadTask) {
        // Throws if Aria delivers an event before setListener has supplied the activity.
        obj!!.running(task)
    }

    override fun onTaskComplete(task: DownloadTask) {
        obj!!.taskComplete(task)
    }

    // A task refused before it was created fails without a task object.
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        obj!!.taskFail(task ?: return)
    }

    override fun setListener(obj: Any?) {
        // Throws ClassCastException for anything but PictureDetailsActivity or null.
        this.obj = obj as PictureDetailsActivity?
    }
}
