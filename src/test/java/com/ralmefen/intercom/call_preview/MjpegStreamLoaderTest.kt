package com.ralmefen.intercom.call_preview

import android.app.Application
import com.ralmefen.intercom.ui.call_preview.MjpegStreamLoader
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/** The MJPEG frame reading: a camera's multipart stream, read in chunks that the network cuts anywhere. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MjpegStreamLoaderTest {

    @Test
    fun eachFrameComesOutWholeWhereverTheChunksAndMarkersFall() {
        val random = Random(7)
        // JPEG-like frames: start and end markers around data with stuffed FF bytes (FF 00)
        val frames = listOf(300, 1500, 40, 2600, 900).map { size ->
            byteArrayOf(0xFF.toByte(), 0xD8.toByte()) +
                ByteArray(size) { if (it % 97 == 5) 0xFF.toByte() else if (it % 97 == 6) 0 else random.nextInt(0, 255).toByte() } +
                byteArrayOf(0xFF.toByte(), 0xD9.toByte())
        }
        val body = Buffer()
        frames.forEach { body.writeUtf8("--frame\r\nContent-Type: image/jpeg\r\nContent-Length: ${it.size}\r\n\r\n").write(it).writeUtf8("\r\n") }
        val server = MockWebServer()
        // 700 bytes at a time: reads end short of the loader's 1024 bytes, frames begin and end mid-chunk
        server.enqueue(MockResponse().setHeader("Content-Type", "multipart/x-mixed-replace; boundary=frame")
            .setBody(body).removeHeader("Content-Length").throttleBody(700, 20, TimeUnit.MILLISECONDS))
        server.start(InetAddress.getLoopbackAddress(), 0)
        val loader = MjpegStreamLoader(OkHttpClient())
        try {
            val read = loader.startByteArrayStream(server.url("/live/stream.jpg").toString()).subscribeOn(Schedulers.io())
                .take(frames.size.toLong()).timeout(20, TimeUnit.SECONDS).toList().blockingGet()
            assertEquals(frames.map { it.toList() }, read.map { it.toList() })
        } finally {
            loader.stopStream()
            server.shutdown()
        }
    }
}
