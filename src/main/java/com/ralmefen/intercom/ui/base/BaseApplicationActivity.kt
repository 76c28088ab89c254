/*
 * Base activity that keeps the screen on and tracks whether it is resumed and whether it was
 * recreated from saved state.
 */
package com.ralmefen.intercom.ui.base

import android.os.Bundle
import android.view.WindowManager
import com.ralmefen.intercom.MainApplication
import com.ralmefen.ui.component.BaseActivity
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseApplicationActivity : BaseActivity() {

    /**
     * Throws ClassCastException if the application object is not a MainApplication.
     */
    internal val mainApplication: MainApplication by lazy {
        this.application as MainApplication
    }

    private val restored: AtomicBoolean = AtomicBoolean(false)

    private val resumed: AtomicBoolean = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        restored.set(savedInstanceState != null)
    }

    override fun onResume() {
        super.onResume()
        resumed.set(true)
        // Clearing this here means isRestored reports true only until the first resume after a
        // state-restoring onCreate.
        restored.set(false)
    }

    override fun onPause() {
        super.onPause()
        resumed.set(false)
    }

    fun isRestored() = restored.get()
    fun isActivityResumed() = resumed.get()
}
