package com.tellerel.core.repository

import android.os.Handler
import android.os.Looper
import com.tellerel.core.beans.Code
import com.tellerel.core.beans.Codes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Sends the call and hands its parsed body, or the reason it failed, to the main thread, as
 * Android's Retrofit does.
 */
fun <T> Call<T>.deliver(onBody: (T) -> Unit, onError: (String) -> Unit) {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            mainHandler.post {
                if (body != null) onBody(body) else onError("请求失败(${response.code()})")
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            mainHandler.post { onError(t.message ?: "网络错误") }
        }
    })
}

/** A [Code] reply: its data when code is 1, else its message. */
fun <T> Call<Code<T>>.data(onData: (T) -> Unit, onError: (String) -> Unit) =
    deliver({ if (it.code == 1 && it.data != null) onData(it.data) else onError(it.message) }, onError)

/** A [Codes] reply: its list, page and page count when code is 1, else its message. */
fun <T> Call<Codes<T>>.page(onPage: (ArrayList<T>, Int, Int) -> Unit, onError: (String) -> Unit) =
    deliver({ if (it.code == 1) onPage(it.data ?: arrayListOf(), it.p, it.max_p) else onError(it.message) }, onError)
