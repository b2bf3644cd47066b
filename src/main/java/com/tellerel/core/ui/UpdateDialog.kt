/*
 * Shows an app update prompt built from an UpdateAppBean. createView inflates the layout, fills in
 * the HTML change log and wires the cancel and update buttons, and show wraps that view in an
 * AlertDialog kept in updateDialog. When constraint is true the cancel button is hidden and the
 * dialog can't be cancelled, so updating is the only way out.
 */
package com.tellerel.core.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.gushenge.atools.ui.ArcButton
import com.tellerel.core.R
import com.tellerel.core.beans.UpdateAppBean
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.old.download.AnimButtonState
import com.tellerel.core.uis.AnimDownloadProgressButton
import download.core.manager.DownloadManager
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.sp

/**
 * Only this file assigns it. Each show call replaces it, and the cancel button dismisses whichever
 * dialog it holds at click time.
 */
var updateDialog: AlertDialog? = null
    private set

@SuppressLint("ClickableViewAccessibility")
private fun Activity.createView(data: UpdateAppBean): View {
    @Suppress("DEPRECATION") val view =
        LayoutInflater.from(this).inflate(R.layout.dialog_update, null)
    val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
    val tvCancel = view.findViewById<ArcButton>(R.id.tvCancel)
    val tvUpdate = view.findViewById<AnimDownloadProgressButton>(R.id.tvUpdate)
    tvUpdate.textSize = sp(14).toFloat()
    tvDesc.text = Html.fromHtml(data.update_log)
    tvDesc.isVerticalScrollBarEnabled = true
    // Lets a change log longer than the text view scroll inside it.
    tvDesc.movementMethod = ScrollingMovementMethod.getInstance()
    tvCancel.onClick {
        updateDialog?.dismiss()
    }
    if (data.constraint) tvCancel.visibility = View.GONE
    DownloadManager.getInstance().getDownloadInfo(data.apk_file_url)
    AnimButtonState().checkState(data.apk_file_url, tvUpdate)
    tvUpdate.setCurrentText("立即更新")
    tvUpdate.setOnClickListener {
        // Each tap creates a new AnimButtonState to start the download. It passes the new version,
        // a logo URL under ApiConfig.BASEURL and tvUpdate itself.
        AnimButtonState().startDownload(
            this,
            data.apk_file_url,
            data.new_version,
            ApiConfig.BASEURL + "/static/logo.png",
            tvUpdate
        )
    }
    return view
}

fun Activity.show(data: UpdateAppBean) {
    updateDialog = AlertDialog.Builder(this, R.style.updateDialog)
        .setView(createView(data))
        .setCancelable(!data.constraint)
        .create()
    updateDialog?.show()
}
