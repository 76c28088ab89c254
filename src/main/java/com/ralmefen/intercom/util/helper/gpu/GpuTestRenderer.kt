/*
 * Captures GL hardware details once the GL surface exists and publishes them on a subject; no
 * frames are drawn. Late subscribers miss earlier emissions unless propagateState re-sends the
 * last captured value.
 */
package com.ralmefen.intercom.util.helper.gpu

import android.opengl.GLSurfaceView
import com.ralmefen.intercom.model.HardwareInfo
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicReference
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

open class GpuTestRenderer : GLSurfaceView.Renderer {

    val hardwareInfoSubject: Subject<HardwareInfo> = PublishSubject.create()
    /**
     * Starts as HardwareInfo.default, so a propagateState call before surface creation emits that
     * default; the atomic holder lets other threads read what the GL thread wrote.
     */
    private val hardwareInfo = AtomicReference(HardwareInfo.default)

    override fun onSurfaceCreated(gl: GL10, config: EGLConfig?) {
        hardwareInfo.set(HardwareInfo.create(gl))
        propagateState()
    }

    override fun onDrawFrame(gl: GL10) {
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
    }

    fun propagateState() {
        hardwareInfoSubject.onNext(hardwareInfo.get())
    }
}
