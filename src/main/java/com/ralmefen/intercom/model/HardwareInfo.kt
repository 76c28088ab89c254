/*
 * Holds the vendor, version, renderer and extension strings of an OpenGL ES GPU, and works out
 * from the renderer whether it is an Adreno model numbered 420 or lower. create reads all four
 * strings from a GL10 context and logs them together with that check.
 */
package com.ralmefen.intercom.model

import com.ralmefen.intercom.extension.empty
import io.reactivex.Observable
import timber.log.Timber
import java.io.Serializable
import javax.microedition.khronos.opengles.GL10

data class HardwareInfo(
    val vendor: String,
    val version: String,
    val renderer: String,
    val extensions: String
) : Serializable {

    // Adreno renderers numbered up to NOT_SUPPORTED_RENDERER_VERSION count as old
    val isOldAdrenoRenderer: Boolean get() {
        // Splits the renderer on the full prefix and takes the last piece. For example, "Adreno
        // (TM) 418" gives "418", and 418 <= 420 is true. "Adreno (TM) 530" is false. "Mali-G72" is
        // left whole and is not a number, so it is false.
        return Observable.fromIterable(renderer.split(ADRENO_RENDERER_DELIMITERS))
            .last(String.empty)
            .map { s ->
                if (s.isEmpty() || s.toIntOrNull() == null) false
                else s.toInt() <= NOT_SUPPORTED_RENDERER_VERSION
            }
            .blockingGet()
    }

    companion object {

        private const val NOT_SUPPORTED_RENDERER_VERSION = 420
        /**
         * The trailing space keeps the last piece a bare number.
         */
        private const val ADRENO_RENDERER_DELIMITERS = "Adreno (TM) "

        /**
         * With an empty renderer, isOldAdrenoRenderer is false.
         */
        val default = HardwareInfo(
            String.empty,
            String.empty,
            String.empty,
            String.empty
        )

        fun create(gl: GL10): HardwareInfo {
            val vendor: String = gl.glGetString(GL10.GL_VENDOR)
            val version: String = gl.glGetString(GL10.GL_VERSION)
            val renderer: String = gl.glGetString(GL10.GL_RENDERER)
            val extensions: String = gl.glGetString(GL10.GL_EXTENSIONS)

            return HardwareInfo(vendor, version, renderer, extensions).also { hardwareInfo ->
                Timber.d("Device GPU info: $hardwareInfo")
                Timber.d("Is old Adreno: ${hardwareInfo.isOldAdrenoRenderer}")
            }
        }

    }

}
