/*
 * Starts one API server process per JVM, or reuses the one already running, and points ApiConfig's
 * base URLs at it. Also provides waitFor, which tests use to await asynchronous results.
 */
package com.tellerel.core

import android.os.Looper
import com.tellerel.core.config.ApiConfig
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The API server stand-in (stubs/ApiServer.java), started once for the whole test run. */
object TestServer {
    /**
     * The system property is checked first, so re-initialising this object in the same JVM reuses
     * the running server instead of starting another.
     */
    val port: Int by lazy { System.getProperty("apiserver.port")?.toInt() ?: start() }

    private fun start(): Int {
        val process = ProcessBuilder("java", "stubs/ApiServer.java", "0").redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        // The server's first output line ends in ":<port>".
        val port = process.inputStream.bufferedReader().readLine().substringAfterLast(":").trim().toInt()
        System.setProperty("apiserver.port", port.toString())
        return port
    }

    /** Points the app's server settings at the stand-in. */
    fun use() {
        ApiConfig.BASEURL = "http://127.0.0.1:$port"
        ApiConfig.BASEURLV1 = "http://127.0.0.1:$port/api/app/v1/"
        ApiConfig.BASEURLV3 = "http://127.0.0.1:$port/api/app/v3/"
    }
}

/** Runs the main looper, with its clock, until the condition holds. */
fun waitFor(condition: () -> Boolean) {
    // Gives up with "timed out" after 15 seconds.
    val end = System.currentTimeMillis() + 15000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        // Advances the main looper's clock so posted and delayed tasks run. The short sleep gives
        // background network threads time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(5)
    }
}
