/*
 * Asks the repository whether a newer app version exists and, when it replies, shows the returned
 * UpdateAppBean on the calling activity. Both public methods do the same work. They read version
 * info from UpdateInfoProvider and pass it to Reporter.checkUpdate with a callback. They differ
 * only in errors: checkUpdate shows the message as a short Toast, and checkUpdateSilently drops
 * it.
 */
package com.tellerel.core.helper

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.gushenge.atools.util.UpdateInfoProvider
import com.tellerel.core.beans.UpdateAppBean
import com.tellerel.core.listener.ActionCallback
import com.tellerel.core.repository.Reporter
import com.tellerel.core.ui.show

class UpdateChecker {
    fun checkUpdate(context: Activity) {
        val processName = currentProcessName(context)
        // Returns before anything else when the current process name equals either listed name, so
        // no version info is read and no request is made.
        if (processName == "com.example.first") return
        if (processName == "com.example.second") return

        val versionInfo = UpdateInfoProvider.getVersionInfo(context)

        Reporter.checkUpdate(versionInfo, object: ActionCallback {
            override fun onSuccess(beans: Any) {
                // The cast assumes Reporter delivers an UpdateAppBean; any other type throws
                // ClassCastException inside the callback.
                context.show(beans as UpdateAppBean)
            }

            override fun onError(msg: String) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    fun checkUpdateSilently(context: Activity) {
        val processName = currentProcessName(context)
        if (processName == "com.example.first") return
        if (processName == "com.example.second") return


        val versionInfo = UpdateInfoProvider.getVersionInfo(context)
        Reporter.checkUpdate(versionInfo, object: ActionCallback {
            override fun onSuccess(beans: Any) {
                context.show(beans as UpdateAppBean)
            }

            // The error is ignored, so a failed silent check gives the user no sign.
            override fun onError(msg: String) {

            }
        })
    }

    private fun showUpdateDialog(context: Context) {
        // Shows an options dialog with an empty message and passes an UpdateNowListener built on
        // the same context.
        context.showOptionsDialogFromContext("检测到有新版本", "", "立即更新", "下次再说", UpdateNowListener(context))
    }
}
