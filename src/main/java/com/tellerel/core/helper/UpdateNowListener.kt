/*
 * A function object given a DealDetailRequest: it sets that request's yes block to start
 * UpdateAppActivity. DealDetailRequest runs that block from onCancel, so the dialog's onCancel is
 * what opens the update screen.
 */
package com.tellerel.core.helper

import android.content.Context
import android.content.Intent
import com.tellerel.core.activities.UpdateAppActivity
import com.tellerel.core.listener.DealDetailRequest

/**
 * "立即更新" action of the update option dialog: confirming opens the update screen.
 */
class UpdateNowListener(private val context: Context) : (DealDetailRequest) -> Unit {
    override fun invoke(request: DealDetailRequest) {
        request.yesButton {
            context.startActivity(Intent(context, UpdateAppActivity::class.java))
        }
    }
}
