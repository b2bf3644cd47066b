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
        // Returns without any check when the app runs under either of these two process names.
        val processName = currentProcessName(context)
        if (processName == "com.example.first") return
        if (processName == "com.example.second") return

        val bean = UpdateInfoProvider.getVersionInfo(context)

        Reporter.checkUpdate(bean, object: ActionCallback {
            override fun onSuccess(beans: Any) {
                // Unchecked cast: a result that is not an UpdateAppBean throws ClassCastException
                // here.
                val updateAppBean = beans as UpdateAppBean

                context.show(updateAppBean)
            }

            override fun onError(msg: String) {
                val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
                toast.show()
            }
        })
    }

    /**
     * Same flow as checkUpdate, but errors are dropped without a toast. A found update still shows
     * the dialog.
     */
    fun checkUpdateSilently(context: Activity) {
        val processName = currentProcessName(context)
        if (processName == "com.example.first") return
        if (processName == "com.example.second") return


        val bean = UpdateInfoProvider.getVersionInfo(context)
        Reporter.checkUpdate(bean, object: ActionCallback {
            override fun onSuccess(beans: Any) {
                val updateAppBean = beans as UpdateAppBean
                context.show(updateAppBean)
            }

            override fun onError(msg: String) {

            }
        })
    }

    private fun showUpdateDialog(context: Context) {
        context.showOptionsDialogFromContext("检测到有新版本", "", "立即更新", "下次再说", UpdateNowListener(context))
    }
}
