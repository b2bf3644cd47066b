/*
 * Holds one deal product's detail and favorite state for a screen. setProductId must run before
 * loadDetail or getDetail. Both fetch from DealRepository into detailData and post errors to
 * errorLiveData. toggleFavorite flips favoriteState through ProductRepository and puts the result
 * text into statusMessage.
 */
package com.tellerel.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tellerel.core.beans.DealProductDetail
import com.tellerel.core.listener.ActionCallback
import com.tellerel.core.repository.DealRepository
import com.tellerel.core.repository.ProductRepository

class DealDetailViewModel : ViewModel() {
    private val detailData = MutableLiveData<DealProductDetail>()
    val errorLiveData = MutableLiveData<String>()
    val statusMessage = MutableLiveData<String>()
    private val productId = MutableLiveData<String>()

    val favoriteState = MutableLiveData<Boolean>()

    private fun showError(msg: String) {
        errorLiveData.setValue(msg)
    }

    fun setProductId(id: String) {
        productId.setValue(id)
    }

    fun loadDetail() {
        // With no id, an error is posted and the let below skips the fetch, so no request is sent.
        if (productId.value == null) {
            showError("数据获取失败")
        }
        productId.value?.let { id ->
            DealRepository.dealProductDetail(id) {
                onSuccess {
                    detailData.setValue(it)
                }
                onError {
                    showError(it)
                }
            }
        }
    }

    fun getDetail(): MutableLiveData<DealProductDetail> {
        // Starts a fetch only when no detail is held yet; the same LiveData is returned at once
        // and filled later.
        if (detailData.value == null) {
            loadDetail()
        }
        return detailData
    }




    fun toggleFavorite() {
        // A null state counts as not favorite, so the first toggle adds.
        val isFavorite = favoriteState.value ?: false
        if (isFavorite) {
            ProductRepository.removeFavorite(
                getDetail().value?.shoucang_id ?: "",
                2,
                object : ActionCallback {
                    override fun onError(msg: String) {
                        statusMessage.setValue(msg)
                    }

                    override fun onFinish() {
                        favoriteState.setValue(false)
                        statusMessage.setValue("取消成功")
                    }
                },
            )
        } else {
            ProductRepository.addFavorite(
                productId.value ?: "",
                2,
                object : ActionCallback {
                    override fun onError(msg: String) {
                        statusMessage.setValue(msg)
                    }

                    override fun onFinish() {
                        favoriteState.setValue(true)
                        statusMessage.setValue("收藏成功")
                        // Reloads detail after adding; a later removal reads shoucang_id from that
                        // detail.
                        loadDetail()
                    }
                },
            )

        }
    }
}
