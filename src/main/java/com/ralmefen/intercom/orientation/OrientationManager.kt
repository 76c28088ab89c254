/*
 * Sets the requested screen orientation of one attached Activity from the class of the fragment
 * most recently reported to it. Fragment classes passed to emitItem go into a subject whose
 * subscriber, created in init, drops the ignored classes and then chooses the orientation.
 * setupActivity must run first, because emissions arriving while no activity is attached are
 * discarded. setupActivity also watches the system auto-rotate setting, so toggling that setting
 * re-applies the choice for the last fragment. disposeActivity stops that watching and detaches
 * the activity.
 */
package com.ralmefen.intercom.orientation

import android.app.Activity
import android.content.pm.ActivityInfo
import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import android.support.v4.app.Fragment

import androidx.navigation.fragment.NavHostFragment

import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.ralmefen.intercom.ui.dashboard.DashboardFragment
import com.ralmefen.intercom.ui.dashboard.DashboardPreviewDialogFragment
import com.ralmefen.intercom.ui.dialog.ApplicationLogOutDialogFragment
import com.ralmefen.intercom.ui.dialog.ApplicationLoginErrorDialogFragment
import com.ralmefen.intercom.ui.navigation_header.NavigationHeaderFragment
import com.ralmefen.intercom.ui.support_log_settings.SupportLogSettingsFragment

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import timber.log.Timber

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.reflect.KClass

@Singleton
class OrientationManager @Inject constructor() {
  private var currentActivity: Activity? = null
  /**
   * Holds the last non-ignored fragment seen while an activity was attached, so a change to the
   * auto-rotate setting can replay it.
   */
  private var lastFragment: KClass<out Fragment>? = null
  private val orientationChangeSubject: Subject<KClass<out Fragment>> = PublishSubject.create<KClass<out Fragment>>()

  /**
   * Classes listed here never change the orientation or replace lastFragment.
   */
  private val ignoredFragments = setOf(
      NavigationHeaderFragment::class,
      ApplicationLogOutDialogFragment::class,
      ApplicationLoginErrorDialogFragment::class,
      SupportRequestManagerFragment::class,
      NavHostFragment::class,
      DashboardPreviewDialogFragment::class
  )

  /**
   * Only these classes may rotate freely. Every other non-ignored class is held in portrait.
   */
  private val fullSensorFragments = setOf(
      DashboardFragment::class,
      SupportLogSettingsFragment::class
  )

  init {
    orientationChangeSubject
        .filter {
          !isFragmentIgnored(it)
        }
        .subscribeBy {
          // When no activity is attached, lastFragment is not updated and the emission is lost.
          currentActivity?.apply {
            lastFragment = it
            val fullSensor = isFragmentFullSensor(it)
            Timber.d("Show fragment, name: $it, orientation full sensor: $fullSensor")
            // For example, DashboardFragment with auto-rotate off gives USER_PORTRAIT, and with
            // auto-rotate on gives FULL_SENSOR.
            requestedOrientation = if (fullSensor && isRotationEnabledInSystem()) {
              ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            } else {
              ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            }
          }
        }
  }

  private fun isFragmentFullSensor(fragment: KClass<out Fragment>): Boolean =
      fullSensorFragments.contains(fragment)

  /**
   * A missing setting is read as 0, so it counts as rotation disabled.
   */
  private fun isRotationEnabledInSystem() =
      currentActivity != null &&
          Settings.System.getInt(currentActivity!!.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1

  /**
   * Handler() binds to the Looper of the thread that constructs the manager, and onChange is
   * delivered there.
   */
  private val rotationObserver = object : ContentObserver(Handler()) {
    override fun onChange(selfChange: Boolean) {
      super.onChange(selfChange)
      Timber.d("Rotation in system enabled:${isRotationEnabledInSystem()}")
      // The replay goes through the same filter and subscriber as emitItem, so it picks up the new
      // auto-rotate value.
      lastFragment?.let {
        orientationChangeSubject.onNext(it)
      }
    }
  }

  private fun isFragmentIgnored(fragmentName: KClass<out Fragment>): Boolean =
      ignoredFragments.contains(fragmentName)

  fun setupActivity(currentActivity: Activity) {
    Timber.d("Setup activity: $currentActivity")
    this.currentActivity = currentActivity
    this.currentActivity?.apply {
      // Passing true also reports changes to URIs below the auto-rotate setting's URI.
      contentResolver?.registerContentObserver(
          Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
          true, rotationObserver)
    }
  }

  /**
   * After this runs, emissions are dropped until setupActivity is called again.
   */
  fun disposeActivity() {
    Timber.d("Dispose activity: $currentActivity")
    currentActivity?.apply {
      contentResolver?.unregisterContentObserver(rotationObserver)
    }
    currentActivity = null
  }

  fun emitItem(fragmentClass: KClass<out Fragment>) {
    orientationChangeSubject.onNext(fragmentClass)
  }
}
