/*
 * Loads the gift list from ProductRepository into gifts and relays the outcome to the caller's
 * callback. On success it stores the list and then calls onFinish. On failure it passes the
 * message to onError and leaves gifts unchanged.
 */
package com.tellerel.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tellerel.core.beans.Gift
import com.tellerel.core.listener.ActionCallback
import com.tellerel.core.repository.ProductRepository

class GiftViewModel : ViewModel() {

    val gifts = MutableLiveData<java.util.ArrayList<Gift>>()

    private fun fetchGifts(listener: ActionCallback) {
        ProductRepository.fetchGiftList(object : ActionCallback {
            override fun onSuccess(beans: Any) {
                // Unchecked cast; a reply of another type throws before onFinish runs.
                val giftList = beans as java.util.ArrayList<Gift>
                // Stored before onFinish, so a listener reading gifts sees the new list.
                setGifts(giftList)
                listener.onFinish()
            }

            override fun onError(msg: String) {
                listener.onError(msg)
            }
        })
    }
    fun loadGifts(listener: ActionCallback) {
        fetchGifts(listener)
    }
    fun setGifts(arrayList: java.util.ArrayList<Gift>) {
        gifts.setValue(arrayList)
    }
}
