/*
 * Pages through deals from DealRepository. It gathers them in deals and publishes the page number
 * and messages. refresh empties the list and starts again from page 1. loadMore fetches again
 * while page does not pass totalPages, and each reply resets both counters from its own values.
 */
package com.tellerel.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tellerel.core.beans.Deal
import com.tellerel.core.listener.ActionCallback
import com.tellerel.core.repository.DealRepository

class DealListViewModel : ViewModel() {

    val deals = MutableLiveData<ArrayList<Deal>>()
    val message = MutableLiveData<String>()
    private var page = 1
    private var totalPages = 1
    val pageLiveData = MutableLiveData<Int>()

    fun refresh() {
        // Clears the held list in place without notifying; observers see the change with the next
        // append.
        deals.value?.clear()
        page = 1
        loadDeals()
    }

    fun loadMore() {
        // page changes only through refresh and replies, which set it from currentPage and
        // sumPage.
        if (page > totalPages) {
            showMessage("没有更多了")
            return
        }
        loadDeals()
    }

    private fun loadDeals() {
        DealRepository.fetchDeals(page, object : ActionCallback {
            override fun onProgress(beans: Any, currentPage: Int, sumPage: Int) {
                // Unchecked cast; a reply of another type throws here.
                val newList = beans as ArrayList<Deal>

                // 更新页码信息
                page = currentPage
                totalPages = sumPage

                // 合并旧列表
                appendDeals(newList)

                // 通知 LiveData
                syncPageLiveData()
            }

            override fun onError(msg: String) {
                syncPageLiveData()
                showMessage(msg)
            }
        })
    }

    fun appendDeals(arrayList: ArrayList<Deal>) {
        // Builds a new list each time, so observers always receive a fresh instance with old items
        // first.
        val merged = arrayListOf<Deal>()
        merged.addAll(deals.value ?: arrayListOf())
        merged.addAll(arrayList)
        deals.setValue(merged)
    }

    fun syncPageLiveData() {
        // Hands observers the page counter, as the last reply left it.
        pageLiveData.setValue(page)
    }

    fun showMessage(word: String) {
        message.setValue(word)
    }
}
