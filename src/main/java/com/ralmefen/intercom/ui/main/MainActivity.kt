/*
 * Hosts the app's main screen on top of the flow activity base. After injection, onCreate wires
 * several Rx streams, most of them bound to the activity lifecycle, that react to fragment
 * changes, denied permissions, logout, GPU hardware info and cloud log toggles. The current
 * fragment drives toolbar and drawer setup, and a GL renderer reports hardware info that is stored
 * only if absent and then read back. Logout tears down the SIP service, image loading and both
 * watchdogs. Drawer callbacks refresh the navigation header and support log title, and intents
 * with incoming call messaging data reset a messages counter through GwApi.
 */
package com.ralmefen.intercom.ui.main

import android.content.Intent
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.app.Fragment
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.View
import com.ralmefen.intercom.R
import com.ralmefen.intercom.analytics.firebase.SYSTEM_BACK_PRESSED
import com.ralmefen.intercom.extension.empty
import com.ralmefen.intercom.firebase.getStableToken
import com.ralmefen.intercom.image.ImageLoader
import com.ralmefen.intercom.model.HardwareInfo
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.rx.DEFAULT_OBSERVABLE
import com.ralmefen.intercom.storage.dao.HardwareInfoDao
import com.ralmefen.intercom.storage.dao.LogsStatusDao
import com.ralmefen.intercom.ui.flow.ApplicationFlowActivity
import com.ralmefen.intercom.ui.navigation_header.NavigationHeaderFragment
import com.ralmefen.intercom.ui.toolbar.ToolbarManagementService
import com.ralmefen.intercom.util.helper.gpu.GpuTestRenderer
import com.ralmefen.intercom.watchdog.LongRunningWatchdogManager
import com.ralmefen.intercom.watchdog.WatchdogManager
import com.ralmefen.restapi.GwApi
import com.google.firebase.iid.FirebaseInstanceId
import dagger.Lazy
import dagger.android.AndroidInjection
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

/**
 * All collaborators are lateinit fields filled by AndroidInjection in onCreate, so none of them
 * may be read before that call.
 */
@Suppress("NestedLambdaShadowedImplicitParameter")
class MainActivity : ApplicationFlowActivity() {

    /**
     * Wrapped in Lazy, so the API client is only obtained when a messages counter reset is
     * actually sent.
     */
    @Inject
    internal lateinit var gwApi: Lazy<GwApi>

    @Inject
    internal lateinit var mainViewConfigurationResolver: MainViewConfigurationResolver

    @Inject
    internal lateinit var hardwareInfoDao: HardwareInfoDao

    @Inject
    internal lateinit var logsStatusDao: LogsStatusDao

    @Inject
    internal lateinit var watchdogManager: WatchdogManager

    @Inject
    internal lateinit var imageLoader: ImageLoader

    @Inject
    internal lateinit var longRunningWatchdogManager: LongRunningWatchdogManager

    /**
     * Each Boolean shows or hides the cloud log status item in the toolbar menu.
     */
    @Inject
    @Named("cloudCachedTreeTurnOnOffSubject")
    internal lateinit var cloudLogSubject: Subject<Boolean>

    @Inject
    @Named("requiredPermissions")
    internal lateinit var requiredPermissions: Array<String>

    @Inject
    internal lateinit var toolbarManagementService: ToolbarManagementService

    /**
     * Delegated lazily because requiredPermissions is filled by injection; reading it at
     * construction would throw, while the first access after onCreate injects returns the injected
     * array.
     */
    override val permissions: Array<String> by lazy { requiredPermissions }

    /**
     * Each Unit resumes both watchdogs; it is fed by false permission results.
     */
    private val restartWatchdogSubject: Subject<Unit> = PublishSubject.create()

    /**
     * A PublishSubject delivers only to subscribers attached when an item arrives, so its pipeline
     * must be subscribed before the renderer is connected.
     */
    private val hardwareInfoSubject: Subject<HardwareInfo> = PublishSubject.create()

    private val gpuTestRenderer: GpuTestRenderer = object : GpuTestRenderer() {}

    /**
     * Injection runs before super.onCreate so the fields are set before base-class creation; the
     * flag set below is cleared again in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        mainApplication.mainActivityCreated = true

        // Maps every shown fragment to its view configuration; fragments the resolver cannot
        // handle are filtered out, leaving the previous toolbar setup in place.
        currentFragmentSubject
            .doOnNext { Timber.d("Current fragment: $it") }
            .filter(mainViewConfigurationResolver::canResolve)
            .map(mainViewConfigurationResolver::resolve)
            .doOnNext { Timber.d("View configuration for current fragment: $it") }
            .apply {
                subscribeBy(
                    onError = { Timber.e(it, "Current fragment view configuration resolve error") },
                    onNext = this@MainActivity::setupActionBar
                )
            }

        // Wired after the subscription above, so that the screen the navigation host already
        // shows reaches setupActionBar too; reaching the dashboard starts the flow choice.
        setupFlowSubjects()

        checkPermissions()

        // Only false values pass, so each negative permission result restarts the watchdogs on the
        // main thread through restartWatchdogSubject.
        permissionsSubject
            .filter { !it }
            .map { Unit }
            .observeOn(ApplicationSchedulers.mainThread())
            .compose(lifecycleProvider().bindToLifecycle())
            .subscribe(restartWatchdogSubject)

        restartWatchdogSubject
            .observeOn(ApplicationSchedulers.mainThread())
            .compose(lifecycleProvider().bindToLifecycle())
            .apply {
                // The long-running watchdog is resumed before the regular one.
                subscribeBy(onNext = {
                    longRunningWatchdogManager.onResume()

                    watchdogManager.onResume()
                })
            }

        // For each logout, waits for the Linphone service teardown to emit, then on the main
        // thread stops image loads, shuts down both watchdogs and lets the GPU renderer propagate
        // its state.
        logOutSubject
            .flatMap { sipConnectionWatchdog.destroyLinphoneService() }
            .observeOn(ApplicationSchedulers.mainThread())
            .compose(lifecycleProvider().bindToLifecycle())
            .apply {
                subscribeBy(onNext = {
                    imageLoader.stopAll()

                    longRunningWatchdogManager.onDestroy()

                    watchdogManager.onPause()

                    gpuTestRenderer.propagateState()
                })
            }

        // The new info is saved only when no current record exists, and the stored record is then
        // read back, so the logged value is the persisted one and may differ from the info just
        // received.
        hardwareInfoSubject
            .flatMap { newHardwareInfo ->
                hardwareInfoDao.containsCurrent()
                    .switchMap { hardwareInfoExists ->
                        when (hardwareInfoExists) {
                            true -> DEFAULT_OBSERVABLE
                            else -> hardwareInfoDao.saveCurrent(newHardwareInfo)
                        }
                    }
            }
            .flatMap { hardwareInfoDao.readCurrent() }
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose(lifecycleProvider().bindToLifecycle())
            .apply {
                subscribeBy(
                    onError = { Timber.e(it, "Hardware info error") },
                    onNext = {
                        val rotationDisabledString =
                            if (it.isOldAdrenoRenderer) {
                                "not".plus(" ")
                            } else String.empty()

                        Timber.d("Hardware info, rotation on this GPU is ${rotationDisabledString}supported")
                    })
            }

        cloudLogSubject
            .doOnNext { cloudLogEnabled -> Timber.d("Updating cloud log status icon visibility, visible: $cloudLogEnabled") }
            .subscribeOn(ApplicationSchedulers.cached())
            .observeOn(ApplicationSchedulers.mainThread())
            .compose(lifecycleProvider().bindToLifecycle())
            .apply {
                subscribeBy(onNext = {
                    val toolbar = findViewById<View>(R.id.mainToolbar) as Toolbar
                    val toolbarMenu = toolbar.menu

                    val toolbarIcon = toolbarMenu?.findItem(R.id.cloudLogStatus)
                    toolbarIcon?.isVisible = it
                })
            }

        // Called after the hardwareInfoSubject pipeline above is subscribed, so renderer output
        // never goes into the subject before it has a subscriber.
        setupGpuTestRenderer()

        resetApplicationMessagesCounter()

        // The layout must contain both the drawer and a NavigationHeaderFragment; the cast throws
        // if that fragment is absent.
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawer)
        val navigationHeaderFragment = supportFragmentManager.findFragmentById(R.id.navigationHeaderFragment) as NavigationHeaderFragment
        setDrawerListener(drawerLayout, navigationHeaderFragment)
    }

    /**
     * Applies a configuration only when the navigation host fragment exists: it sets the drawer
     * lock mode and hands the toolbar, drawer and host to ToolbarManagementService. Otherwise
     * nothing changes and only the false status is logged.
     */
    private fun setupActionBar(mainViewConfiguration: MainViewConfiguration) {
        val hasApplied = supportFragmentManager.findFragmentById(R.id.navigation_fragment)?.let {
            drawerLockMode = mainViewConfiguration.drawerLockMode

            toolbarManagementService.setup(
                activity = this as AppCompatActivity,
                toolbarView = findViewById<View>(R.id.mainToolbar) as Toolbar,
                drawerLayout = findViewById(R.id.drawer),
                fragmentOwner = it,
                mainViewConfiguration = mainViewConfiguration
            )

            return@let true

        } ?: false

        Timber.d("Action bar setup status=$hasApplied for config=$mainViewConfiguration")
    }

    private fun setupGpuTestRenderer() {
        // Forwarding is subscribed before setRenderer starts GL rendering, so the renderer's first
        // hardware info can reach the pipeline.
        gpuTestRenderer
            .hardwareInfoSubject
            .compose(provideLifeCycle().bindToLifecycle())
            .subscribe(hardwareInfoSubject)

        findViewById<GLSurfaceView>(R.id.gpuTest).setRenderer(gpuTestRenderer)
    }

    /**
     * Runs on creation and on each new intent; only an intent carrying the incoming call messaging
     * extra sends the reset, using the token from getStableToken, off the main thread, and the
     * outcome is only logged.
     */
    private fun resetApplicationMessagesCounter() {
        intent?.let { intent ->
            when (intent.hasExtra("extra_incoming_call_messaging_data")) {
                true -> {
                    gwApi.get()
                        .resetApplicationMessagesCounter(FirebaseInstanceId.getInstance().getStableToken())
                        .map { true }
                        .subscribeOn(ApplicationSchedulers.cached())
                        .observeOn(ApplicationSchedulers.mainThread())
                        .doOnNext { Timber.d("Messaging counter reset") }
                        .doOnError { Timber.e(it, "Messaging counter reset error") }
                        .compose(lifecycleProvider().bindToLifecycle())
                        .subscribe()
                }
                false -> {}
            }
        }
    }

    private fun setDrawerListener(drawer: DrawerLayout, header: NavigationHeaderFragment) {
        // onDrawerStateChanged fires on every state change, such as dragging, settling and idle,
        // so the header and the logs title are refreshed several times per open or close.
        drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
                header.updateHeaderInfo()

                updateSupportLogsStatusInfo(drawer)
            }

            override fun onDrawerClosed(drawerView: View) {
                header.setHeaderSelected(false)
            }

            override fun onDrawerOpened(drawerView: View) {
                header.setHeaderSelected(true)
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }
        })
    }

    private fun updateSupportLogsStatusInfo(drawer: DrawerLayout) {
        val navigationView = drawer.findViewById<NavigationView>(R.id.navigationView)
        val supportLogs = navigationView.menu.findItem(R.id.supportLogSettings)
        // blockingFirst waits on the calling thread, the UI thread for drawer callbacks, until the
        // DAO emits its first status.
        val isLogsTurnOn = logsStatusDao.readCurrentStatus().blockingFirst().turnedOn

        if (isLogsTurnOn) {
            supportLogs.setTitle(R.string.drawer_support_log_settings_ON)
        } else {
            supportLogs.setTitle(R.string.drawer_support_log_settings)
        }
    }

    override fun onAttachFragment(childFragment: Fragment?) {
        super.onAttachFragment(childFragment)
        // forward the attached fragment to every fragment of the support fragment manager, and to
        // the screens that the navigation host holds
        supportFragmentManager.fragments.forEach {
            it.onAttachFragment(childFragment)
            it.childFragmentManager.fragments.forEach { screen -> screen.onAttachFragment(childFragment) }
        }

    }

    // The toolbar is the action bar, so its menu, which holds the cloud log status icon, is the
    // options menu.
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds the cloudLogStatus item that the cloud log subscription in onCreate looks up.
        menuInflater.inflate(R.menu.menu_main_toolbar, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Only watchdogManager resumes on every resume; the long-running watchdog is resumed only
        // through restartWatchdogSubject.
        watchdogManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Undoes the flag set in onCreate before the watchdogs are shut down.
        mainApplication.mainActivityCreated = false

        watchdogManager.onPause()

        longRunningWatchdogManager.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        resetApplicationMessagesCounter()
    }

    override fun onBackPressed() {
        // Reported before super.onBackPressed, which may finish the activity.
        analyticSubject.onNext(SYSTEM_BACK_PRESSED)

        super.onBackPressed()
    }
}
