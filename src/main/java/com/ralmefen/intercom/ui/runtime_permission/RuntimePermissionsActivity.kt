/*
 * A base activity that asks for the subclass's permissions until the user has answered one
 * request. While showPermissionsRequest is true and any permission is denied, onResume schedules a
 * request one second later, and onPause cancels it. When the result arrives, the flag turns false
 * and is kept across recreation through the saved state. After that, each resume with a denied
 * permission shows PermissionDialogFragment instead of asking again. permissionsSubject emits,
 * after each answer, whether any permission is still denied.
 */
package com.ralmefen.intercom.ui.runtime_permission

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.support.annotation.CallSuper
import com.ralmefen.intercom.ui.base.BaseApplicationActivity
import com.ralmefen.intercom.ui.dialog.PermissionDialogFragment
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber

abstract class RuntimePermissionsActivity : BaseApplicationActivity() {

    private companion object {
        const val PERMISSIONS_REQUEST_CODE = 0
        const val EXTRA_SHOW_PERMISSIONS_REQUEST = "EXTRA_SHOW_PERMISSIONS_REQUEST"
    }

    internal abstract val permissions: Array<String>
    internal val permissionsSubject: Subject<Boolean> = PublishSubject.create()
    /**
     * Stays true until a result with PERMISSIONS_REQUEST_CODE arrives, and is restored in onCreate
     * so that a recreated activity does not ask again.
     */
    private var showPermissionsRequest = true
    private val permissionsHandler = Handler()
    private val permissionsRunnable = Runnable { requestPermissions() }

    @CallSuper
    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.run { putBoolean(EXTRA_SHOW_PERMISSIONS_REQUEST, showPermissionsRequest) }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.run {
            showPermissionsRequest = this.getBoolean(EXTRA_SHOW_PERMISSIONS_REQUEST, true)
        }
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        if (showPermissionsRequest && isAnyPermissionDenied()) {
            // The same runnable instance is posted each time so that removeCallbacks in onPause
            // can cancel a request that is still pending.
            permissionsHandler.postDelayed(permissionsRunnable, 1000)
        }

        // This runs on every resume, so once the flag is false each resume with a denied
        // permission shows the dialog again.
        showNoPermissionsDialog()
    }

    @CallSuper
    override fun onPause() {
        permissionsHandler.removeCallbacks(permissionsRunnable)
        super.onPause()
    }

    fun isAnyPermissionDenied(): Boolean {
        // Below Android M (API 23) permissions are granted at install time, so this reports false
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return permissions
                    .filter { checkSelfPermission(it) == PackageManager.PERMISSION_DENIED }
                    .any()
        }

        return false
    }

    /**
     * Asks for the required permissions that are not granted yet, unless a request was answered.
     */
    fun checkPermissions() {
        // Unlike onResume, this asks at once with no delay.
        if (showPermissionsRequest && isAnyPermissionDenied()) requestPermissions()
    }

    private fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, PERMISSIONS_REQUEST_CODE)
        }
    }

    private fun showNoPermissionsDialog() {
        if (isAnyPermissionDenied() && !showPermissionsRequest) {
            PermissionDialogFragment.show(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            Timber.d("Permission request results:")
            // The lambda's permissions is the callback parameter, not the class property, and
            // grantResults[i] belongs to permissions[i].
            permissions.forEachIndexed { i, permission ->
                Timber.d("Permission $permission status: ${if (grantResults[i] == PackageManager.PERMISSION_GRANTED) "granted" else "denied"}")
            }

            // This is cleared even if the arrays are empty, as happens when the request is
            // cancelled, so the user is not asked again.
            showPermissionsRequest = false
            permissionsSubject.onNext(isAnyPermissionDenied())
        }
    }
}
