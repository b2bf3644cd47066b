/*
 * Opens WebActivity from any view. It passes url and title under the same "url" and "title" extra
 * names that WebActivity reads.
 */
package com.tellerel.core.helper

import android.content.Intent
import android.view.View

object NavActions {
    /**
     * Opens the url in [WebActivity], titled [title].
     */
    fun openUrl(view: View, url: String, title: String) {
        val intent = Intent(view.context, WebActivity::class.java)
            .putExtra("url", url)
            .putExtra("title", title)
        view.context.startActivity(intent)
    }
}
