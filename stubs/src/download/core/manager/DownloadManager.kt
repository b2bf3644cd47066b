// Stand-in for the app's download manager library (download.core.manager), which can't be had:
// one task per URL kept in memory, the transfer is an OkHttp GET streamed into the task's file,
// and the listeners are called on the main looper.
package download.core.manager

import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

class DownloadManager {
    private val tasks = HashMap<String, DownloadTask>()
    private val client = OkHttpClient()
    private val handler = Handler(Looper.getMainLooper())

    fun getDownloadInfo(url: String): DownloadTask = tasks.getOrPut(url) { DownloadTask(url) }

    // Downloads task.url into task.filePath
    fun start(task: DownloadTask) {
        task.state = DownloadTask.State.DOWNLOADING
        task.progress = 0
        client.newCall(Request.Builder().url(task.url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                handler.post { fail(task) }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    response.use { save(task, it) }
                    handler.post {
                        task.state = DownloadTask.State.DONE
                        task.progress = 100
                        task.listeners.forEach { it.onFinish(task) }
                        task.listeners.clear()
                    }
                } catch (e: IOException) {
                    handler.post { fail(task) }
                }
            }
        })
    }

    private fun save(task: DownloadTask, response: Response) {
        if (!response.isSuccessful) throw IOException("HTTP ${response.code()}")
        val body = response.body()!!
        val total = body.contentLength()
        val file = File(task.filePath)
        file.parentFile?.mkdirs()
        var read = 0L
        var percent = 0
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                var n: Int
                while (input.read(buffer).also { n = it } != -1) {
                    output.write(buffer, 0, n)
                    read += n
                    if (total > 0 && (read * 100 / total).toInt() != percent) {
                        percent = (read * 100 / total).toInt()
                        val p = percent
                        handler.post {
                            task.progress = p
                            task.listeners.forEach { it.onProgress(task) }
                        }
                    }
                }
            }
        }
    }

    private fun fail(task: DownloadTask) {
        task.state = DownloadTask.State.ERROR
        task.listeners.forEach { it.onError(task) }
        task.listeners.clear()
    }

    companion object {
        private val instance = DownloadManager()

        @JvmStatic
        fun getInstance(): DownloadManager = instance
    }
}

class DownloadTask(val url: String) {
    enum class State { NONE, DOWNLOADING, DONE, ERROR }

    // Where the file is (being) downloaded
    var filePath: String = ""
    var state: State = State.NONE
    // 0-100
    var progress: Int = 0
    internal val listeners = ArrayList<DownloadListener>()

    // Called until the transfer finishes or fails
    fun addListener(listener: DownloadListener) {
        listeners.add(listener)
    }
}

interface DownloadListener {
    fun onProgress(task: DownloadTask)
    fun onFinish(task: DownloadTask)
    fun onError(task: DownloadTask)
}
