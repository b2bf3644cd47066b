/*
 * Drives a progress button from the download manager's record of one URL. checkState only reflects
 * that record. startDownload installs a finished file, ignores a running download, and otherwise
 * names the file, attaches a listener and starts the task. ButtonListener moves the bar and label
 * on progress, finish and error.
 */
package com.tellerel.core.old.download

import android.app.Activity
import com.tellerel.core.api.AppSettings
import com.tellerel.core.helper.saveDownloadedGame
import com.tellerel.core.uis.AnimDownloadProgressButton
import download.core.manager.DownloadListener
import download.core.manager.DownloadManager
import download.core.manager.DownloadTask
import java.io.File

/**
 * Ties an [AnimDownloadProgressButton] to the download of one URL.
 */
class AnimButtonState {

    // Shows the stored state of the URL's download; a running one keeps updating the button
    fun checkState(url: String, button: AnimDownloadProgressButton) {
        val task = DownloadManager.getInstance().getDownloadInfo(url)
        when (task.state) {
            DownloadTask.State.DOWNLOADING -> {
                showProgress(task, button)
                // This listener has no activity, so a download that finishes while being watched
                // here only relabels the button.
                task.addListener(ButtonListener(button, null))
            }
            DownloadTask.State.DONE -> {
                button.progress = 100f
                button.currentText = "安装"
            }
            else -> button.currentText = "立即更新"
        }
    }

    // version and icon describe the download; only the URL and the file are used here
    fun startDownload(activity: Activity, url: String, version: String, icon: String, button: AnimDownloadProgressButton) {
        val task = DownloadManager.getInstance().getDownloadInfo(url)
        when (task.state) {
            DownloadTask.State.DONE -> activity.saveDownloadedGame(task)
            DownloadTask.State.DOWNLOADING -> {}
            else -> {
                // The file name is the URL's last segment without its query:
                // ".../files/game.apk?v=2" becomes "game.apk". A URL with no slash keeps its whole
                // text.
                task.filePath = File(AppSettings.downloadDir, url.substringAfterLast('/').substringBefore('?')).path
                // The listener is added before start so the first progress events reach the
                // button.
                task.addListener(ButtonListener(button, activity))
                DownloadManager.getInstance().start(task)
                showProgress(task, button)
            }
        }
    }

    private fun showProgress(task: DownloadTask, button: AnimDownloadProgressButton) {
        // Bar and label share one value: progress 42 puts the bar at 42 and the text at "42%".
        button.progress = task.progress.toFloat()
        button.currentText = "${task.progress}%"
    }

    // With an activity, a finished download asks to install it
    private inner class ButtonListener(
        private val button: AnimDownloadProgressButton,
        private val activity: Activity?
    ) : DownloadListener {
        override fun onProgress(task: DownloadTask) {
            showProgress(task, button)
        }

        override fun onFinish(task: DownloadTask) {
            button.progress = 100f
            button.currentText = "安装"
            activity?.saveDownloadedGame(task)
        }

        override fun onError(task: DownloadTask) {
            button.progress = 0f
            button.currentText = "立即更新"
        }
    }
}
