/*
 * Bodies are empty, so calls an implementer does not override do nothing. onSuccess comes both
 * with and without a result.
 */
package com.tellerel.core.listener

/**
 * Callback of the app's requests and dialogs. Every member is optional.
 */
interface ActionCallback {
    fun onSuccess(beans: Any) {}

    fun onSuccess() {}

    fun onError(msg: String) {}

    fun onFinish() {}

    /** A page of a paged list: the items, the next page to ask for and the number of pages. */
    fun onProgress(beans: Any, currentPage: Int, sumPage: Int) {}

    fun onOk() {}

    fun onCancel() {}
}
