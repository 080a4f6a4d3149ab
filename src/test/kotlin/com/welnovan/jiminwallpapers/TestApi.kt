package com.welnovan.jiminwallpapers

import android.os.Looper
import com.bumptech.glide.Glide
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import javax.imageio.ImageIO

/**
 * The wallpaper API for the tests: a MockWebServer on 127.0.0.1 that the app is pointed at
 * (wallpaper.api.url) before its first request. Call reset() before each test.
 */
object TestApi {
    @Volatile var wallpapers = 40
    @Volatile var failing = false
    val counts = LinkedBlockingQueue<String>()
    private val server = MockWebServer()
    private val png = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(90, 160, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    failing -> MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST)
                    path.startsWith("/img/") -> MockResponse().setBody(Buffer().write(png))
                    path.contains("Count") -> {
                        counts.add(request.method + " " + path)
                        MockResponse().setBody("""{"Status":"Success","Message":"Counted","Data":"1"}""")
                    }
                    else -> MockResponse().setBody(list())
                }
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        System.setProperty("wallpaper.api.url", server.url("/").toString())
    }

    private fun list() = (1..wallpapers).joinToString(",", "[", "]") {
        """{"Id":"$it","Large_Url":"${server.url("/img/$it.png")}","Preview_Url":"${server.url("/img/p$it.png")}","isRecent":"No"}"""
    }

    fun reset() {
        wallpapers = 40
        failing = false
        counts.clear()
        Glide.tearDown()
    }

    /** Runs the main looper, frame by frame, until the condition holds (at most ten seconds). */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
    }

    val app get() = RuntimeEnvironment.getApplication()
}
