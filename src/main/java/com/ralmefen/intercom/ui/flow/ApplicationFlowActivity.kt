/*
 * Hosts the app's navigation graph and moves the user between the dashboard, the Ralmefen Id
 * screens, the group list and first-time-setup steps. Injected subjects and watchdogs drive
 * navigation: log-out requests, login errors, agreement requests and Bluetooth loss each become a
 * navigation step or a dialog. After each log-out, and whenever a start destination is reached,
 * startNavigation asks applicationFlowManager which flow applies. onResume opens the call preview
 * for push-delivered or live incoming calls and runs any navigation deferred while paused.
 * setupFlowSubjects is protected and not called here, so a subclass must call it once fields are
 * injected, because it reads them along with navController and the navigation view.
 */
package com.ralmefen.intercom.ui.flow

import android.arch.lifecycle.Lifecycle
import android.os.Bundle
import android.support.design.widget.NavigationView
import android.support.v4.app.Fragment
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavHost
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.ralmefen.cloudcommunication.OAuthService
import com.ralmefen.commons.keyboard.KeyboardHelper
import com.ralmefen.ralmefen_id.ralmefen_id_agreement.RalmefenIdAgreementFragment
import com.ralmefen.ralmefen_id.ralmefen_id_login.RalmefenIdLoginFragment
import com.ralmefen.ralmefen_id.flow.RalmefenIdFlowModel
import com.ralmefen.ralmefen_id.verification_code.VerificationCodeFragment
import com.ralmefen.intercom.MainApplication
import com.ralmefen.intercom.R
import com.ralmefen.intercom.analytics.AnalyticData
import com.ralmefen.intercom.analytics.firebase.TOOLBAR_BACK_PRESSED
import com.ralmefen.intercom.extension.empty
import com.ralmefen.intercom.fti.SummaryProgressType
import com.ralmefen.intercom.manage.UserHelper
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.orientation.OrientationManager
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.sip.SipEventBus
import com.ralmefen.intercom.storage.dao.GroupDao
import com.ralmefen.intercom.ui.call_preview.CallPreviewActivity
import com.ralmefen.intercom.ui.dialog.ApplicationLogOutDialog
import com.ralmefen.intercom.ui.dialog.ApplicationLogOutDialogFragment
import com.ralmefen.intercom.ui.dialog.ApplicationLoginErrorDialogFragment
import com.ralmefen.intercom.ui.dialog.ProgressBarDialog
import com.ralmefen.intercom.ui.fti.FtiFlowModel
import com.ralmefen.intercom.ui.fti.bluetooth.BluetoothFragment
import com.ralmefen.intercom.ui.group_list.GroupListFragment
import com.ralmefen.intercom.ui.runtime_permission.RuntimePermissionsActivity
import com.ralmefen.intercom.watchdog.BluetoothWatchdog
import com.ralmefen.intercom.watchdog.SipConnectionWatchdog
import com.jakewharton.rxbinding2.support.design.widget.RxNavigationView
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.android.synthetic.main.activity_application_flow.*
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlin.reflect.KClass
import timber.log.Timber

abstract class ApplicationFlowActivity : RuntimePermissionsActivity(), NavHost {

    private companion object Stack {

        /**
         * Bundle keys for the two values written in onSaveInstanceState and read back in onCreate.
         */
        private const val EXTRA_WAS_SHOWED = "EXTRA_WAS_SHOWED"
        private const val EXTRA_LAST_INCOMING_CALL_ID = "EXTRA_LAST_INCOMING_CALL_ID"
    }

    @Inject
    internal lateinit var applicationFlowManager: ApplicationFlowManager
    @Inject
    internal lateinit var userManager: UserManager
    @Inject
    internal lateinit var userHelper: UserHelper
    @Inject
    internal lateinit var sipConnectionWatchdog: SipConnectionWatchdog
    @Inject
    internal lateinit var groupDao: GroupDao
    @Inject
    internal lateinit var bluetoothWatchdog: BluetoothWatchdog
    /**
     * Login error events; setupFlowSubjects throttles them and turns them into a single login
     * error dialog.
     */
    @Inject
    @field:Named("loginErrorSubject")
    internal lateinit var loginErrorSubject: Subject<Unit>
    @Inject
    @field:Named("logOutSubject")
    internal lateinit var logOutSubject: Subject<Unit>
    @Inject
    @field:Named("agreementRequestSubject")
    internal lateinit var agreementRequestSubject: Subject<Unit>
    @Inject
    @field:Named("analyticSubject")
    internal lateinit var analyticSubject: Subject<AnalyticData>
    @Inject
    internal lateinit var orientationManager: OrientationManager
    @Inject
    internal lateinit var sipEventBus: SipEventBus
    @Inject
    internal lateinit var oAuthService: OAuthService
    @Inject
    internal lateinit var flowModel: RalmefenIdFlowModel
    @Inject
    internal lateinit var ftiFlowModel: FtiFlowModel

    /**
     * Set in each onResume and disposed in onPause, so incoming calls open a preview only while
     * the activity is in front.
     */
    private var incomingCallDisposable: Disposable? = null
    /**
     * Replaced on every startNavigation call; the old subscription is disposed first so only one
     * flow selection can act at a time.
     */
    private var selectFlowDisposable: Disposable? = null
    /**
     * Forwards progressSubject to the newest attached ProgressBarDialog; disposed in onDestroy.
     */
    private var progressDisposable: Disposable? = null

    /**
     * Bridge between log-out dialogs and logOutSubject: onAttachFragment subscribes each dialog's
     * subject to this one, and setupFlowSubjects pipes this one into logOutSubject.
     */
    private val flowLogOutSubject = PublishSubject.create<Unit>()
    var wasDashboardShowed = false
    /**
     * Push message id of the last background call already shown, kept across recreation so the
     * same launch intent does not open the call preview twice.
     */
    private var lastIncomingCallId = String.empty()

    val progressSubject: PublishSubject<SummaryProgressType> = PublishSubject.create()
    val currentFragmentSubject = PublishSubject.create<KClass<out Fragment>>()
    /**
     * Navigation waiting for the activity to be resumed; onResume invokes it each time. The
     * Bluetooth action resets it to the empty lambda after running, so it fires once.
     */
    private var suspendedNavigation: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_application_flow)

        // A fresh start has no bundle, so the flag starts false; after recreation the saved value
        // is restored.
        wasDashboardShowed =
                if (null != savedInstanceState) savedInstanceState.getBoolean(EXTRA_WAS_SHOWED, false)
                else false

        // Only overwritten when the key exists, so the empty default is kept otherwise.
        if (null != savedInstanceState && savedInstanceState.containsKey(EXTRA_LAST_INCOMING_CALL_ID))
            lastIncomingCallId = savedInstanceState.getString(EXTRA_LAST_INCOMING_CALL_ID, String.empty())
        // Paired with disposeActivity in onDestroy.
        orientationManager.setupActivity(this)
    }

    protected fun setupFlowSubjects() {
        flowLogOutSubject.subscribe(logOutSubject)

        // Log-out shows the progress HUD, waits for userHelper.logOut, hides the HUD, then reruns
        // startNavigation so the next flow matches the logged-out state. Lifecycle binding ends
        // the chain with the activity.
        logOutSubject
                .doOnNext { showProgressHud() }
                .flatMap { userHelper.logOut() }
                .doOnNext { hideProgressHud() }
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider().bindToLifecycle())
                .subscribeBy(
                        onNext = {
                            Timber.d("User log out status=$it")
                            Timber.d("Is activity resumed=${isActivityResumed()}")
                            startNavigation()
                        },
                        onError = { Timber.e(it, "User log out error") }
                )

        // throttleLast emits only the latest error in each one-second window: errors at 0.1 s, 0.4
        // s and 0.9 s give one dialog at 1 s. The filter drops events while a login error dialog
        // is already the top fragment.
        loginErrorSubject
                .throttleLast(1, TimeUnit.SECONDS, ApplicationSchedulers.mainThread())
                .filter { loginErrorIsNotShown() }
                .doOnNext { hideProgressHud() }
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider().bindToLifecycle())
                .subscribeBy(
                        onNext = {
                            Timber.d("Show login error dialog")
                            showLoginError()
                        },
                        onError = { Timber.e(it, "Show login error dialog error") }
                )

        // Agreement requests come from both the OAuth service and the injected subject; they only
        // lead anywhere while the remote user is logged in.
        Observable.merge(oAuthService.listenToAgreementRequestSubject(), agreementRequestSubject)
                .flatMap { userManager.isRemoteUserLoggedIn() }
                .filter { isLoggedIn -> isLoggedIn }
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider().bindToLifecycle())
                .subscribeBy(
                        onNext = {
                            Timber.d("Agreement presentation required")
                            val currentFragment = currentNavigationFragment
                            if (currentFragment !is RalmefenIdAgreementFragment) {
                                Timber.d("Starting flow for agreement presentation")
                                // blockingSingle waits on the main thread for the remote user and
                                // throws if that observable does not emit exactly one item.
                                flowModel.setRalmefenIdLogin(userManager.getRemoteUser().blockingSingle().userName)
                                navController.navigate(R.id.action_dashboardFragment_to_ralmefenIdAgreementFragment)
                            }
                        },
                        onError = { Timber.w(it, "Agreement presentation error") }
                )

        // Reacts only when Bluetooth becomes unavailable during first-time setup and the Bluetooth
        // step is not already shown. The pop is stored in suspendedNavigation so that, if the
        // activity is paused, onResume performs it later.
        bluetoothWatchdog.listen()
                .filter { isAvailable -> !isAvailable }
                .filter { ftiFlowModel.inProgress }
                .filter { currentNavigationFragment !is BluetoothFragment }
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(lifecycleProvider().bindToLifecycle())
                .subscribeBy(onNext = {
                    Timber.d("Bluetooth off in Fti, navigate to bluetooth fragment")
                    suspendedNavigation = {
                        Timber.d("Bluetooth fragment pop back from stack")
                        navController.popBackStack(R.id.bluetoothFragment, false)
                        suspendedNavigation = {}
                    }
                    if (isActivityResumed()) suspendedNavigation.invoke()
                })

        // On each fragment destination: update orientation, publish the fragment class, and if the
        // manager marks it as a start destination, reselect the flow and initialize the
        // application's main components.
        navController.addOnNavigatedListener { _, navDestination ->
            if (navDestination is FragmentNavigator.Destination) {
                val fragmentClass = navDestination.fragmentClass.kotlin
                setOrientation(fragmentClass)
                currentFragmentSubject.onNext(fragmentClass)
                if (applicationFlowManager.isStartNavigation(fragmentClass)) {
                    startNavigation()
                    (application as MainApplication).initializeMainComponents()
                }
            }
        }

        // throttleFirst passes the first menu tap and drops any further taps within one second, so
        // a double tap navigates once.
        RxNavigationView.itemSelections(findViewById<NavigationView>(R.id.navigationView))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeBy(onNext = {
                    when (it.itemId) {
                        R.id.group -> navController.navigate(R.id.groupListFragment)
                        R.id.supportLogSettings -> navController.navigate(R.id.action_dashboardFragment_to_supportLogSettingsFragment)
                        // Closes the drawer before the confirmation dialog; the dialog's log-out
                        // subject is wired up in onAttachFragment.
                        R.id.navigationLogout -> {
                            closeDrawer()
                            ApplicationLogOutDialogFragment.show(this@ApplicationFlowActivity)
                        }
                    }
                }, onError = { Timber.e(it, "ApplicationLogOutDialogFragment show error") })
    }

    override fun onSupportNavigateUp(): Boolean = navController.navigateUp()

    /**
     * Looked up from the host view on every call instead of cached.
     */
    override fun getNavController(): NavController {
        return Navigation.findNavController(findViewById(R.id.navigation_fragment))
    }

    /**
     * The keyboard is hidden first; an open drawer takes precedence over any fragment-specific
     * handling.
     */
    override fun onBackPressed() {
        hideKeyboard()
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else when (currentNavigationFragment) {
            is RalmefenIdLoginFragment -> finish()
            is RalmefenIdAgreementFragment -> handleAgreementBackPress()
            is VerificationCodeFragment -> navController.popBackStack(R.id.ralmefenIdLoginFragment, false)
            is GroupListFragment -> handleGroupListBackPress()
            else -> super.onBackPressed()
        }
    }

    /**
     * With a group selected, back returns to the previous screen; with none, leaving would leave
     * no usable screen, so log-out is offered; null leaves the press unhandled.
     */
    private fun handleGroupListBackPress() {
        when (groupDao.isCurrentGroupSelected().blockingFirst()) {
            true -> navController.popBackStack()
            false -> ApplicationLogOutDialogFragment.show(this@ApplicationFlowActivity)
            null -> return
        }
    }

    /**
     * A logged-in user cannot back out of the agreement and is offered log-out; otherwise default
     * back handling applies.
     */
    private fun handleAgreementBackPress() {
        when (userManager.isLoggedIn().blockingFirst()) {
            true -> ApplicationLogOutDialogFragment.show(this@ApplicationFlowActivity)
            else -> super.onBackPressed()
        }
    }

    /**
     * Resets the stack to the dashboard (inclusive = false keeps it), then picks the flow. The
     * dashboard case navigates nowhere because the dashboard is already on top.
     */
    private fun startNavigation() {
        Timber.d("Select navigation graph path")
        navController.popBackStack(R.id.dashboardFragment, false)
        selectFlowDisposable?.dispose()
        selectFlowDisposable = null
        selectFlowDisposable = applicationFlowManager.flowSelection()
                .subscribeOn(ApplicationSchedulers.cached())
                .observeOn(ApplicationSchedulers.mainThread())
                .subscribe {
                    Timber.d("Flow selection for data: $it")
                    // Priority order: dashboard, then Ralmefen Id, then group list. If none applies,
                    // the activity finishes.
                    if (it.canShowDashboard()) {
                        Timber.d("Dashboard flow selected")
                    } else if (it.canShowRalmefenId()) {
                        Timber.d("Ralmefen Id flow selected")
                        navController.navigate(R.id.ralmefen_id_graph)
                    } else if (it.canShowGroupList()) {
                        Timber.d("Group list flow selected")
                        navController.navigate(R.id.action_dashboardFragment_to_groupListFragment)
                    } else {
                        Timber.d("No flow selected, application finish")
                        finish()
                    }
                }
    }

    fun provideLifeCycle(): LifecycleProvider<Lifecycle.Event> = lifecycleProvider()

    /**
     * Last child fragment of the navigation host, i.e. the visible destination; null when the host
     * or its children are missing.
     */
    private val currentNavigationFragment: Fragment?
        get() {
            return supportFragmentManager
                    .findFragmentById(R.id.navigation_fragment)
                    ?.childFragmentManager?.fragments?.lastOrNull()
        }

    private fun loginErrorIsNotShown() = currentSupportFragment !is ApplicationLoginErrorDialogFragment

    /**
     * last() throws if no fragment is attached, so callers depend on the activity having at least
     * one fragment.
     */
    private val currentSupportFragment: Fragment
        get() = supportFragmentManager.fragments.last()

    /**
     * Shown only when allowed, and suppressed during first-time setup; any exception from showing
     * the dialog is logged rather than propagated.
     */
    private fun showLoginError() {
        if (canShowLoginErrorDialogFragment()) {
            try {
                if (!ftiFlowModel.inProgress) {
                    ApplicationLoginErrorDialogFragment.show(this@ApplicationFlowActivity)
                } else {
                    Timber.d("Login error shown suppressed, application in Fti state")
                }
            } catch (t: Throwable) {
                Timber.e(t, "Login error show error")
            }
        } else {
            Timber.d("Login error is shown")
        }
    }

    /**
     * && short-circuits, so the blocking login check runs only when no error dialog is showing and
     * the activity is resumed.
     */
    private fun canShowLoginErrorDialogFragment() =
            loginErrorIsNotShown() && isActivityResumed() && userManager.isLoggedIn().blockingFirst()

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)

        outState?.putBoolean(EXTRA_WAS_SHOWED, wasDashboardShowed)
        outState?.putString(EXTRA_LAST_INCOMING_CALL_ID, lastIncomingCallId)
    }

    /**
     * Compares the push message id in the launch intent with the last one handled: stored "m1" and
     * intent "m2" open the preview and store "m2"; a later resume with the same intent sees equal
     * ids and skips it.
     */
    override fun onResume() {
        super.onResume()

        Timber.d("Last incoming call id: $lastIncomingCallId, current call id: $backgroundIncomingCallId")

        if (lastIncomingCallId != backgroundIncomingCallId) {
            CallPreviewActivity.startFromBackgroundIncomingCall(this, intent.extras ?: Bundle.EMPTY)
            lastIncomingCallId = backgroundIncomingCallId
        }

        // A call still active in the watchdog reopens its preview on every resume while it stays
        // non-null.
        if (sipConnectionWatchdog.lastActiveIncomingCall != null) {
            CallPreviewActivity.startFromIncomingCall(this, sipConnectionWatchdog.lastActiveIncomingCall)
        }

        Timber.d("Invoking suspended navigation")
        suspendedNavigation.invoke()

        // Subscribed on each resume and disposed in onPause, so calls arriving while paused do not
        // start the preview from here.
        incomingCallDisposable = sipEventBus.incomingCallSubject
                .observeOn(ApplicationSchedulers.mainThread())
                .compose(provideLifeCycle().bindToLifecycle())
                .subscribe({
                    Timber.i("Incoming call, call preview start")
                    CallPreviewActivity.startFromIncomingCall(this, it)
                })
    }

    override fun onPause() {
        super.onPause()
        incomingCallDisposable?.dispose()
    }

    /**
     * Message id extra from the launching intent; an empty string when the intent or extra is
     * absent.
     */
    private val backgroundIncomingCallId: String
        get() = intent?.extras?.getString("google.message_id", String.empty())?.let { it } ?: String.empty()

    override fun onDestroy() {
        super.onDestroy()
        orientationManager?.disposeActivity()
        progressDisposable?.dispose()
    }

    /**
     * Log-out dialogs feed flowLogOutSubject; for progress dialogs the previous forwarding is
     * disposed so only the newest dialog receives progress updates.
     */
    override fun onAttachFragment(attachedFragment: Fragment?) {
        super.onAttachFragment(attachedFragment)

        Timber.d("Fragment attached=${attachedFragment?.javaClass?.simpleName}, hashCode=${attachedFragment?.hashCode()}")

        if (attachedFragment is ApplicationLogOutDialog) {
            attachedFragment.logOutSubject.subscribe(flowLogOutSubject)
        } else if (attachedFragment is ProgressBarDialog) {
            // Progress updates from this activity are forwarded to the latest attached progress dialog.
            progressDisposable?.dispose()
            progressDisposable = progressSubject.subscribe { attachedFragment.progressSubject.onNext(it) }
        }
    }

    /**
     * Guarded because navigation callbacks may arrive before injection; reading an uninitialized
     * lateinit field would throw.
     */
    private fun setOrientation(fragmentClass: KClass<out Fragment>) {
        if (::orientationManager.isInitialized) {
            orientationManager.emitItem(fragmentClass)
        }
    }

    private fun hideKeyboard() = KeyboardHelper.clearFocusAndHideKeyboard(this, currentFocus)

    /**
     * When the drawer is locked closed, the home button acts as back and is reported to analytics;
     * otherwise it toggles the drawer.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (android.R.id.home == item.itemId) {
            if (DrawerLayout.LOCK_MODE_LOCKED_CLOSED == drawerLockMode) {
                analyticSubject.onNext(TOOLBAR_BACK_PRESSED)
                onBackPressed()
            } else if (drawer.isDrawerOpen(GravityCompat.START)) {
                closeDrawer()
            } else {
                drawer.openDrawer(GravityCompat.START)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun closeDrawer() = drawer.closeDrawer(GravityCompat.START)

    /**
     * Defaults to locked closed, so the home button behaves as back until another value is set; in
     * this class it only decides how the home button behaves.
     */
    var drawerLockMode = DrawerLayout.LOCK_MODE_LOCKED_CLOSED
}
