/*
 * Each setter stores one block, replacing any earlier one, and the matching ActionCallback
 * override runs it. onSuccess casts its result to DealProductDetail, so any other type throws.
 * onCancel runs the yes block. A callback whose block was never set does nothing.
 */
package com.tellerel.core.listener

import com.tellerel.core.beans.DealProductDetail

/**
 * Builder form of [ActionCallback]: `onSuccess {}` and `onError {}` for the deal detail request,
 * `yesButton {}` for the confirming button of the option dialogs (the one passed as their
 * cancelBtn text).
 */
class DealDetailRequest : ActionCallback {
    private var success: ((DealProductDetail) -> Unit)? = null
    private var error: ((String) -> Unit)? = null
    private var yes: (() -> Unit)? = null

    fun onSuccess(block: (DealProductDetail) -> Unit) {
        success = block
    }

    fun onError(block: (String) -> Unit) {
        error = block
    }

    fun yesButton(block: () -> Unit) {
        yes = block
    }

    override fun onSuccess(beans: Any) {
        success?.invoke(beans as DealProductDetail)
    }

    override fun onError(msg: String) {
        error?.invoke(msg)
    }

    override fun onCancel() {
        yes?.invoke()
    }
}
