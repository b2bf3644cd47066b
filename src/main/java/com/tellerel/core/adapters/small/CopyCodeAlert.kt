/*
 * A function object used as a dialog action. It copies the gift code given when it was built to
 * the clipboard, through the provider's context, and then confirms with a toast.
 */
package com.tellerel.core.adapters.small

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.tellerel.core.helper.showToast
import com.tellerel.core.listener.DealDetailRequest

class CopyCodeAlert(
    private val provider: GiftItemProvider,
    private val code: String
) : (DealDetailRequest) -> Unit {
    override fun invoke(request: DealDetailRequest) {
        copyToClipboard(request)
    }

    private fun copyToClipboard(alert: DealDetailRequest) {
        val myClipboard =
            provider.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text comes from the constructor, not from the request.
        val myClip = ClipData.newPlainText("data", code)
        myClipboard.setPrimaryClip(myClip)
        showToast("礼包码已复制,请进入游戏使用")
    }
}
