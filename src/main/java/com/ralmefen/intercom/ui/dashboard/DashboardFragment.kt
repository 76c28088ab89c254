/*
 * Shows device dashboard items in a grid. onViewCreated builds the GridLayoutManager and
 * DashboardAdapter from saved state or from defaults, connects the presenter, and forwards adapter
 * clicks to it. The presenter then sends items, screenshots, errors and configuration resets back
 * through the DashboardContract.View methods, most of which do nothing once recycler is gone.
 * Measured recycler sizes reach the adapter on the next global layout pass, and system UI
 * visibility changes request that pass again. A preview dialog child fragment changes the adapter
 * configuration and span count, which are saved with the items across recreation.
 */
package com.ralmefen.intercom.ui.dashboard

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast

import com.ralmefen.intercom.R
import com.ralmefen.intercom.image.ImageLoader
import com.ralmefen.intercom.ui.base.ApplicationFragment
import com.ralmefen.intercom.ui.dashboard.DashboardContract.AdapterViewsConfiguration
import com.ralmefen.intercom.ui.dashboard.DashboardContract.AdapterViewsProperties
import com.ralmefen.intercom.ui.flow.ApplicationFlowActivity
import com.ralmefen.stomp.ScreenShot

import dagger.android.support.AndroidSupportInjection

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.Subject

import java.io.Serializable

import javax.inject.Inject
import javax.inject.Named

import kotlinx.android.synthetic.main.fragment_dashboard.*

class DashboardFragment : ApplicationFragment(), View.OnSystemUiVisibilityChangeListener,
        ViewTreeObserver.OnGlobalLayoutListener, DashboardContract.View {

    // Keys under which onSaveInstanceState stores span count, adapter configuration and items,
    // read back in onViewCreated.
    companion object {
        private const val EXTRA_SPAN_COUNT = "extra_span_count"
        private const val EXTRA_ADAPTER_VIEWS_CONFIGURATION = "extra_adapter_views_configuration"
        private const val EXTRA_ITEMS = "extra_items"
    }

    @Inject
    internal lateinit var presenter: DashboardPresenter

    // @field: puts the qualifier on the backing field, so field injection picks the binding with
    // this name.
    @Inject
    @field:Named("dashboardFirstEnteredSubject")
    internal lateinit var dashboardFirstEnteredSubject: Subject<Unit>

    @Inject
    internal lateinit var imageLoader: ImageLoader

    // Nullable so clearAdapter in onDestroy does nothing if the view was never created.
    private var dashboardAdapter: DashboardAdapter? = null

    // True only between a restore in onViewCreated and the next onResume, while
    // invalidateAdapterConfiguration keeps the restored configuration.
    private var afterRestore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onViewCreated, which uses presenter and imageLoader.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return inflater.inflate(R.layout.fragment_dashboard, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // recycler is null when no view exists; saving only then avoids reading layoutManager and
        // adapter, whose casts would fail.
        if (recycler != null) {
            outState.putInt(EXTRA_SPAN_COUNT, layoutManager.spanCount)
            outState.putSerializable(EXTRA_ADAPTER_VIEWS_CONFIGURATION, adapter.configuration)
            // Copied into an ArrayList because putParcelableArrayList requires one.
            outState.putParcelableArrayList(EXTRA_ITEMS, ArrayList(adapter.items))
        }
    }

    // The cast relies on onViewCreated having installed a GridLayoutManager.
    private val layoutManager: GridLayoutManager
        get() = recycler.layoutManager as GridLayoutManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        afterRestore = savedInstanceState != null

        // A fresh start uses one column and FULL_SCREEN.
        val spanCount = savedInstanceState?.getInt(EXTRA_SPAN_COUNT, 1) ?: 1
        val viewsConfig = if (savedInstanceState?.containsKey(EXTRA_ADAPTER_VIEWS_CONFIGURATION) == true)
            savedInstanceState.getSerializable(EXTRA_ADAPTER_VIEWS_CONFIGURATION) as DashboardContract.AdapterViewsConfiguration
        else AdapterViewsConfiguration.FULL_SCREEN

        val items = savedInstanceState?.getParcelableArrayList<DeviceDashboardItem>(EXTRA_ITEMS) ?: ArrayList()

        recycler.layoutManager = GridLayoutManager(context, spanCount)
        // The recycler has not been laid out yet, so these properties can hold zero sizes until
        // onGlobalLayout sends measured ones.
        dashboardAdapter = DashboardAdapter(imageLoader, items.toMutableList(), buildAdapterViewsProperties(), viewsConfig)
        recycler.adapter = dashboardAdapter

        presenter.setupLifecycleProvider(provider)
        presenter.setupView(this)

        // For example, three restored items give areItemsLoaded true, telling the presenter the
        // list is already filled.
        val areItemsLoaded = !items.isEmpty()
        presenter.initView(afterRestore, areItemsLoaded)

        adjustAdapterViews()
        view.setOnSystemUiVisibilityChangeListener(this)

        // The cast assumes the presenter's click subject accepts DashboardItem<Serializable>
        // values.
        adapter.clickSubject?.subscribe(presenter.dashboardItemClickSubject as Observer<in DashboardItem<Serializable>>)
    }

    override fun onDestroy() {
        clearAdapter()
        super.onDestroy()
    }

    private fun clearAdapter() {
        // Blocks until the adapter's clear emits; an error becomes false so teardown does not
        // throw.
        dashboardAdapter?.clear()?.onErrorReturnItem(false)?.blockingFirst()
    }

    private fun buildAdapterViewsProperties() =
            AdapterViewsProperties(recycler.width, recycler.height, resources.configuration.orientation)

    // Does nothing when detached, since the listener would act on a fragment without a host.
    private fun adjustAdapterViews() {
        if (!isAdded)
            return

        // The listener removes itself after one pass, so each call gives at most one property
        // update.
        recycler?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        if (!isAdded)
            return

        if (recycler != null) {
            adapter.adjustViewsProperties(buildAdapterViewsProperties())
            // Removed after the update so later layout passes do not measure again until
            // adjustAdapterViews runs.
            recycler?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    }

    override fun onSystemUiVisibilityChange(visibility: Int) {
        adjustAdapterViews()
    }

    override fun onResume() {
        super.onResume()

        // Resets the adapter's last-update tracking before the preview restarts.
        resetLastUpdateImageSubject.onNext(Unit)

        presenter.startPreview()
        // Cleared after initView has run, so later invalidateAdapterConfiguration calls take
        // effect.
        afterRestore = false
        invalidateOptionsMenu()
        view?.setOnSystemUiVisibilityChangeListener(this)

        showTos()

        activity?.resources?.configuration?.let { configuration ->
            presenter.logConfigurationChange(configuration.orientation)
        }
    }

    private fun showTos() {
        // The flag lives on the host activity, so the ToS check runs once per activity and not on
        // every resume or fragment recreation.
        if (applicationFlowActivity?.wasDashboardShowed == false) {
            applicationFlowActivity?.wasDashboardShowed = true
            presenter.checkForNewTosVersion()
        }
    }

    private val applicationFlowActivity: ApplicationFlowActivity?
        get() = activity as ApplicationFlowActivity?

    override fun onPause() {
        super.onPause()
        // Stops image loading and preview, and removes the listeners set in onResume, so nothing
        // calls back while paused.
        imageLoader.stopAll()
        presenter.stopPreview()
        recycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
        view?.setOnSystemUiVisibilityChangeListener(null)
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_dashboard, menu)
        menu?.apply {
            findItem(R.id.menuSupportLog)?.isVisible = presenter.getLogsStatus()
            findItem(R.id.spanCount)?.let {
                // FULL_SCREEN and LIST_2x1 share one icon; the item is hidden in full-screen mode
                // anyway.
                val previewDrawableRes = when (adapter.configuration) {
                    AdapterViewsConfiguration.FULL_SCREEN,
                    AdapterViewsConfiguration.LIST_2x1 -> R.drawable.ic_grid_preview_2x1_blue
                    AdapterViewsConfiguration.LIST_3x1 -> R.drawable.ic_grid_preview_3x1_blue
                    AdapterViewsConfiguration.GRID_2x2 -> R.drawable.ic_grid_preview_2x2_blue
                }
                it.setIcon(previewDrawableRes)
                it.isVisible = !adapter.isFullScreen()
            }
        }
    }

    // Returns true for handled items so the event is consumed.
    override fun onOptionsItemSelected(item: MenuItem?) = when (item?.itemId) {
        R.id.spanCount -> {
            activity?.let { DashboardPreviewDialogFragment.show(it) }
            true
        }
        R.id.menuSupportLog -> {
            navigateToCloudLogSettings()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun provideLogOutSubject() = activity?.let { (it as ApplicationFlowActivity).logOutSubject }

    override fun onAttachFragment(childFragment: Fragment?) {
        super.onAttachFragment(childFragment)

        if (childFragment is DashboardPreviewDialogFragment) {
            // bindToLifecycle ends the subscription with the fragment, so a dialog reattached
            // later does not leave an earlier subscriber.
            childFragment.previewSelectionSubject.compose(provider.bindToLifecycle()).subscribeBy(
                    onNext = {
                        val spanCount = when (it) {
                            AdapterViewsConfiguration.FULL_SCREEN,
                            AdapterViewsConfiguration.LIST_2x1,
                            AdapterViewsConfiguration.LIST_3x1 -> 1
                            else -> 2
                        }

                        adapter.adjustViewsConfiguration(it)
                        invalidateOptionsMenu()
                        layoutManager.spanCount = spanCount
                    })
        }
    }

    private val adapter: DashboardAdapter
        get() = recycler?.adapter as DashboardAdapter

    // With no view, returns an empty Observable, so subscribers complete without receiving an
    // item.
    override fun addResult(item: DeviceDashboardItem): Observable<DeviceDashboardItem> {
        return if (recycler == null) {
            Observable.empty()
        } else {
            adapter.addOrUpdate(item)
        }
    }

    override fun reloadImage(screenShot: ScreenShot) {
        if (recycler == null) {
            return
        }

        // Hands the screenshot to the adapter, which decides which item's image to reload.
        adapter.imageLoadSubject.onNext(screenShot)
    }

    override fun invalidateAdapterConfiguration() {
        // Skipped right after a restore to keep the saved configuration.
        if (afterRestore || recycler == null) {
            return
        }

        // Keeps FULL_SCREEN when the adapter is full screen; any other configuration, such as
        // GRID_2x2, becomes LIST_2x1, and the span count is left as it is.
        adapter.adjustViewsConfiguration(
                if (adapter.isFullScreen())
                    AdapterViewsConfiguration.FULL_SCREEN
                else AdapterViewsConfiguration.LIST_2x1)
    }

    override fun invalidateOptionsMenu() {
        activity?.invalidateOptionsMenu()
    }

    // Read through the adapter getter, so it needs the view to exist.
    override val lastUpdateImageSubject: Subject<Long>
        get() = adapter.lastUpdateSubject

    private val resetLastUpdateImageSubject: Subject<Unit>
        get() = adapter.resetLastUpdateSubject

    override fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    // No keyboard handling is needed here, so both callbacks are empty.
    override fun onKeyboardShown(keyboardSize: Int) {
    }

    override fun onKeyboardClosed() {
    }

    override fun hideNoConnectionError() {
        hideHud()
    }

    override fun showNoConnectionError() {
        showHud(R.string.ralmefen_id_hud_title_error, R.string.ralmefen_id_api_error)
    }

    override fun showSipNotConnectedError() {
        // The SIP message is resolved to a string here, unlike the no-connection error, which
        // passes a resource id.
        showHud(R.string.ralmefen_id_hud_title_error, getString(R.string.dashboard_connecting_to_sip))
    }

    override fun stopImageLoad() {
        imageLoader.stopAll()
    }

    override fun navigateToCloudLogSettings() {
        navigationController().navigate(R.id.action_dashboardFragment_to_supportLogSettingsFragment)
    }

    // May return null when the fragment is not attached.
    override fun provideContext(): Context? {
        return context
    }
}
