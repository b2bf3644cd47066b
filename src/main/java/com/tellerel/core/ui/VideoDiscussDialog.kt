/*
 * Shows a dialog pinned to the bottom of the screen for writing a comment, with an optional star
 * rating. createView builds the view and wires its buttons. show pins the AlertDialog to the
 * bottom at full width and keeps it in videoDiscussDialog so the close and submit handlers can
 * dismiss it.
 */
package com.tellerel.core.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.tellerel.core.R
import com.tellerel.core.helper.setViewVisible
import com.tellerel.core.helper.showToast
import com.tellerel.core.repository.VideoRepository

var videoDiscussDialog: AlertDialog? = null
    private set

private fun Context.createView(
    id: String,
    withScore: Boolean,
    listener: () -> Unit
): View {
    @Suppress("DEPRECATION") val view = View.inflate(this, R.layout.dialog_video_discuss_add, null)
    val btCommit = view.findViewById<TextView>(R.id.btCommit)
    val ivClose = view.findViewById<ImageView>(R.id.ivClose)
    val rbStar = view.findViewById<RatingBar>(R.id.rbStar)
    val tv2 = view.findViewById<TextView>(R.id.tv2)
    // The rating bar and tv2 appear only when a score is wanted, and both are hidden otherwise.
    rbStar.setViewVisible(withScore)
    tv2.setViewVisible(withScore)

    ivClose.setOnClickListener {
        videoDiscussDialog?.dismiss()
    }
    btCommit.setOnClickListener {
        // The rating is read when the button is tapped, not when the dialog opens.
        val score = rbStar.rating
        val content = view.findViewById<EditText>(R.id.etContent).text.toString()
        // Empty text sends nothing and only shows a toast.
        if (content.isNotEmpty()) {
            // With a score, the text goes to addDiscuss together with the video id and rating.
            // Otherwise addComment receives only the text. On success, listener runs before the
            // dialog closes.
            if (withScore) {
                VideoRepository.addDiscuss(id, content, score) {
                    listener()
                    videoDiscussDialog?.dismiss()
                }
            } else {
                VideoRepository.addComment(content) {
                    listener()
                    videoDiscussDialog?.dismiss()
                }
            }

        } else showToast("请输入评论")
    }
    return view
}


fun Context.show(id: String, withScore: Boolean, listener: () -> Unit) {
    videoDiscussDialog = AlertDialog.Builder(this, R.style.videodiscussdialog)
        .setView(createView(id, withScore, listener))
        .create()
    val window = videoDiscussDialog?.window
    window?.setGravity(Gravity.BOTTOM)
    // Clearing the decor view's padding together with a MATCH_PARENT width lets the dialog reach
    // both screen edges. The attributes are assigned back below so the window applies them.
    window?.decorView?.setPadding(0, 0, 0, 0)
    val dialogLayoutParams = window?.attributes
    dialogLayoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
    dialogLayoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    window?.attributes = dialogLayoutParams
    videoDiscussDialog?.show()
}
