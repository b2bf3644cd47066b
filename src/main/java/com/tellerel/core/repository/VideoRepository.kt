package com.tellerel.core.repository

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tellerel.core.api.AppSettings
import com.tellerel.core.api.UrlPaths
import com.tellerel.core.beans.Codes
import com.tellerel.core.beans.Video
import com.tellerel.core.helper.loadDeviceId
import com.tellerel.core.helper.showToast
import com.tellerel.core.helper.sign
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

/**
 * Video calls (ApiService has none): signed with the user's uid, answered on the main thread;
 * a refusal or failure is toasted.
 */
object VideoRepository {
    private val client = OkHttpClient()
    private val gson = Gson()
    private val mainHandler = Handler(Looper.getMainLooper())

    private class Reply(val code: Int = 0, val message: String = "")

    /** Adds a discussion of video id with its star score. */
    fun addDiscuss(id: String, content: String, score: Float, onDone: () -> Unit) {
        post(UrlPaths.videoCommentAddUrl, mapOf("id" to id, "content" to content, "point" to score.toString()), onDone)
    }

    fun addComment(content: String, onDone: () -> Unit) {
        post(UrlPaths.videoCommentAddUrl, mapOf("content" to content), onDone)
    }

    /** Toggles the user's like of discussion id. */
    fun zanDiscuss(id: String, onDone: () -> Unit) {
        post(UrlPaths.videoCommentZanUrl, mapOf("id" to id), onDone)
    }

    /** The videos of page and type, with the page to ask next and the page count. */
    fun loadVideos(page: Int, type: Int, onLoaded: (ArrayList<Video>, Int, Int) -> Unit) {
        val url = HttpUrl.parse(UrlPaths.videoUrl)!!.newBuilder()
            .addQueryParameter("p", page.toString())
            .addQueryParameter("type", type.toString())
            .addQueryParameter("uid", AppSettings.uid)
            .addQueryParameter("t", loadDeviceId())
            .addQueryParameter("sign", sign(AppSettings.uid))
            .addQueryParameter("member_id", AppSettings.sub)
            .build()
        val replyType: Type = object : TypeToken<Codes<Video>>() {}.type
        send(Request.Builder().url(url).build(), replyType) { codes: Codes<Video> ->
            if (codes.code == 1) onLoaded(codes.data ?: arrayListOf(), codes.p, codes.max_p) else showToast(codes.message)
        }
    }

    private fun post(url: String, fields: Map<String, String>, onDone: () -> Unit) {
        val form = FormBody.Builder()
            .add("uid", AppSettings.uid)
            .add("t", loadDeviceId())
            .add("sign", sign(AppSettings.uid))
            .add("member_id", AppSettings.sub)
        fields.forEach { (k, v) -> form.add(k, v) }
        send(Request.Builder().url(url).post(form.build()).build(), Reply::class.java) { reply: Reply ->
            if (reply.code == 1) onDone() else showToast(reply.message)
        }
    }

    private fun <T> send(request: Request, type: Type, onReply: (T) -> Unit) {
        client.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                val reply: T? = try {
                    gson.fromJson<T>(response.body()?.string(), type)
                } catch (e: Exception) {
                    null
                }
                mainHandler.post { if (reply != null) onReply(reply) else showToast("请求失败(${response.code()})") }
            }

            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { showToast(e.message ?: "网络错误") }
            }
        })
    }
}
