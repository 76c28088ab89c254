/*
 * Reads an MJPEG stream over HTTP(S) and turns it into a stream of single JPEG frames.
 * startBitmapStream builds on startByteArrayStream, which opens the connection in connect and
 * hands it to loadStream. loadStream reads chunks, cuts frames out between JPEG start and end
 * markers and emits each frame as a byte array, which toBitmap then decodes. One stop flag is
 * shared by every stream of a loader: connect clears it, stopStream sets it, and loadStream's read
 * loop checks it after each chunk.
 */
package com.ralmefen.intercom.ui.call_preview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.ralmefen.intercom.BuildConfig
import com.ralmefen.intercom.util.BuildConfigUtil
import io.reactivex.Observable
import java.io.BufferedInputStream
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * The injected client is used only as the source of the SSL socket factory and host name verifier
 * in acceptSslCertificates.
 */
class MjpegStreamLoader @Inject constructor(@Named("webSocketClient") private val client: OkHttpClient) {

    private val stop = AtomicBoolean(false)

    @Volatile
    private var streamSocketFactory: SSLSocketFactory? = null

    @Volatile
    private var streamHostnameVerifier: HostnameVerifier? = null

    // Makes the connections opened by this loader check certificates as the local devices' client
    // does: against the certificate bundled in the assets. Host names go unchecked there as here,
    // since devices are reached by their LAN address.
    fun acceptSslCertificates(): MjpegStreamLoader {
        streamSocketFactory = client.sslSocketFactory()
        streamHostnameVerifier = client.hostnameVerifier()

        return this
    }

    fun startByteArrayStream(url: String): Observable<ByteArray> {
        return connect(url)
                .flatMap { loadStream(it) }
    }

    private fun connect(urlString: String): Observable<HttpURLConnection> {
        return Observable.create<HttpURLConnection> { subscriber ->
            try {
                // Cleared on every subscription, so a stopStream call made before subscribing does
                // not stop the new stream.
                stop.set(false)
                Timber.d("Mjpeg stream start, url: $urlString")
                val url = URL(urlString)
                val conn = url.openConnection() as HttpURLConnection
                if (conn is HttpsURLConnection) {
                    streamSocketFactory?.let { conn.sslSocketFactory = it }
                    streamHostnameVerifier?.let { conn.hostnameVerifier = it }
                }
                conn.doInput = true
                // Blocks on the subscribing thread until the connection is made; any failure
                // reaches the subscriber as onError.
                conn.connect()
                subscriber.onNext(conn)
                subscriber.onComplete()
            } catch (ex: Exception) {
                subscriber.onError(ex)
            }
        }
    }

    private fun loadStream(connection: HttpURLConnection): Observable<ByteArray> {
        return Observable.create<ByteArray> { subscriber ->
            try {
                // Used as the size of each read buffer, not as a frame size: the Content-Length
                // header when present and parsable, otherwise 1024.
                val contentLength = getContentLength(connection)
                // Bytes of the frame being built, carried across reads until its end marker or the
                // next start marker arrives.
                var bitmapArray = byteArrayOf()
                BufferedInputStream(connection.inputStream).use { bis ->

                    do {
                        var inputStreamArr = ByteArray(contentLength)
                        // Reads up to contentLength bytes; -1 at end of stream ends the loop,
                        // otherwise the buffer is trimmed to the bytes actually read.
                        val count = bis.read(inputStreamArr)
                        if (count < 0) break
                        inputStreamArr = inputStreamArr.copyOf(count)
                        val readLength = inputStreamArr.size
                        var charPosition = 0

                        // Scan the chunk for JPEG start (FF D8) and end (FF D9) markers; a position
                        // counts in the chunk as it is left after the parts cut from its front
                        inputStreamArr.forEach { byte ->
                            val tempPosition = charPosition++ - (readLength - inputStreamArr.size)
                            // Example: in a 10-byte chunk with 4 bytes already cut from its front,
                            // the byte at original index 5 maps to tempPosition 5 - (10 - 6) = 1.
                            // Bytes already cut give negative positions and are skipped, and a
                            // byte needs a following byte in this chunk to be checked as a marker.
                            if (tempPosition in 0 until inputStreamArr.size - 1 && byte == 0xFF.toByte()) {
                                if (inputStreamArr[tempPosition + 1] == START_MARKER[1]) {

                                    // A new start marker while a frame is open means that frame
                                    // had no end marker, so it is closed with the bytes before the
                                    // new marker plus an appended end marker and emitted.
                                    if (bitmapArray.take(2) == START_MARKER.toList()) {
                                        Timber.d("Emitting bitmap based on 2 START_MARKERS")
                                        subscriber.onNext(bitmapArray + inputStreamArr.copyOfRange(0, tempPosition)
                                                + STOP_MARKER)
                                    }

                                    bitmapArray = byteArrayOf()
                                    // The chunk is cut to begin at the new start marker, so those
                                    // bytes open the next frame.
                                    inputStreamArr = inputStreamArr.copyOfRange(tempPosition, inputStreamArr.size)
                                } else if (inputStreamArr[tempPosition + 1] == STOP_MARKER[1]) {
                                    // Everything up to and including FF D9 joins the frame and is
                                    // cut from the chunk; a frame that does not open with FF D8 is
                                    // dropped.
                                    bitmapArray += inputStreamArr.copyOfRange(0, tempPosition + 2)
                                    inputStreamArr = inputStreamArr.copyOfRange(tempPosition + 2, inputStreamArr.size)

                                    if (bitmapArray.copyOfRange(0, 2).contentEquals(START_MARKER)) {
                                        Timber.d("Emitting bitmap containing START_MARKER and STOP_MARKER")
                                        subscriber.onNext(bitmapArray)
                                    } else {
                                        Timber.d("Not emitting bitmap because START_MARKER is missing")
                                    }

                                    bitmapArray = byteArrayOf()
                                }
                            }
                        }

                        // Bytes after the last marker carry over to the next read.
                        bitmapArray += inputStreamArr
                    } while (stop.get().not())
                }
                // Reached at end of stream or after stopStream, which is seen only once the
                // current read returns; leaving the use block has closed the input stream.
                subscriber.onComplete()
            } catch (ex: Exception) {
                subscriber.onError(ex)
            }
        }
                .doOnNext { if (BuildConfigUtil.isDebug() && BuildConfig.SHOW_MJPEG_IMAGE_LOG) Timber.d("Next image to show: ${BigInteger(1, it).toString(16)}") }
                .doOnError { Timber.e(it, "Mjpeg stream load error") }
                .doOnSubscribe { Timber.d("Mjpeg stream load start") }
                .doOnComplete { Timber.d("Mjpeg stream load stop") }
    }

    private fun getContentLength(connection: HttpURLConnection): Int {
        return connection.getHeaderFieldInt(CONTENT_LENGTH, DEFAULT_CONTENT_LENGTH)
    }

    fun startBitmapStream(url: String): Observable<Bitmap> {
        return startByteArrayStream(url)
                .flatMap { toBitmap(it) }
    }

    private fun toBitmap(array: ByteArray): Observable<Bitmap> {
        return Observable.create<Bitmap> { subscriber ->
            try {
                // A frame that fails to decode gives null and is skipped without an error, so the
                // stream goes on.
                val bmp = BitmapFactory.decodeByteArray(array, 0, array.size)
                if (bmp != null) {
                    subscriber.onNext(bmp)
                } else {
                    Timber.d("Mjpeg bitmap decode error, output is null")
                }
                subscriber.onComplete()
            } catch (ex: Exception) {
                subscriber.onError(ex)
            }
        }
    }

    fun stopStream(): MjpegStreamLoader {
        Timber.d("Mjpeg stream stop")
        // Takes effect once loadStream's current blocking read returns.
        stop.set(true)
        return this
    }

    companion object {

        private val START_MARKER = byteArrayOf(0xFF.toByte(), 0xD8.toByte())

        private val STOP_MARKER = byteArrayOf(0xFF.toByte(), 0xD9.toByte())

        private const val CONTENT_LENGTH = "Content-Length"

        private const val DEFAULT_CONTENT_LENGTH = 1024
    }
}
