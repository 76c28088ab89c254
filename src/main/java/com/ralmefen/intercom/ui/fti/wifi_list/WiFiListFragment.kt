/*
 * Shows the wizard step where the user picks a Wi-Fi network from a pull-to-refresh list, and
 * passes user actions to an injected presenter. The presenter calls back through the contract
 * methods to fill the list, toggle the hint and progress bar, report errors and navigate.
 * Injection happens in onCreate, so the presenter exists before onViewCreated wires the refresh,
 * manual-setup and item-selection streams to it, hands it the lifecycle provider and this view,
 * and starts the first load. Every Rx subscription here is bound to the lifecycle provider, and
 * loading stops in onPause.
 */
package com.ralmefen.intercom.ui.fti.wifi_list

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.ralmefen.intercom.R
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment
import com.ralmefen.pulltorefresh.PullToRefreshView
import com.ralmefen.ui.component.hud.Hud
import com.jakewharton.rxbinding2.view.clicks

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class WiFiListFragment : ApplicationWizardFragment(), WiFiListContract.View {

    @Inject
    lateinit var presenter: WiFiListPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
            inflater.inflate(R.layout.fragment_list, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to the support Fragment selects the support-library injection overload; this
        // must run before onViewCreated touches presenter.
        AndroidSupportInjection.inject(this as Fragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCenteredImage(R.drawable.intercom)
        this.view!!.findViewById<TextView>(R.id.loadingMessage).setText(R.string.wifi_list_loading)
        this.view!!.findViewById<TextView>(R.id.itemsTitle).typeface = robotoLight
        this.view!!.findViewById<TextView>(R.id.itemsTitle).text = getString(R.string.searching_for_networks)
        this.view!!.findViewById<View>(R.id.contentContainer).let {
            // Zeroes left, top and right padding while keeping whatever bottom padding the layout
            // already had.
            it.setPadding(0,0, 0, it.paddingBottom)
        }
        this.view!!.findViewById<PullToRefreshView>(R.id.pullToRefreshWifiList).let {
            it.recycler().layoutManager = LinearLayoutManager(it.context)
            // The adapter starts empty and is later found again through the adapter property, so
            // it must be set before the wifiSubject subscription below.
            it.recycler().adapter = WiFiListAdapter(mutableListOf())
            // Each pull-to-refresh emission asks the presenter to load again.
            it.subject
                    .compose(provider.bindToLifecycle())
                    .subscribeBy(onNext = { presenter.load() })
        }
        // throttleFirst lets the first tap through and drops any further taps for one second, so a
        // double tap sends only one event to setupManuallySubject.
        this.view!!.findViewById<Button>(R.id.setupManually)
                .clicks()
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(provider.bindToLifecycle())
                .subscribe(presenter.setupManuallySubject)

        // The same one-second throttle on selected items keeps a quick double selection from
        // calling deviceSelect twice.
        adapter.wifiSubject
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(provider.bindToLifecycle())
                .subscribeBy(onNext = { presenter.deviceSelect(it) })

        // The presenter receives the lifecycle provider and this view first; initView and the
        // first load run only after both are set.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(contractView())
        presenter.initView()
        presenter.load()
    }

    private fun contractView(): WiFiListContract.View {
        return this@WiFiListFragment
    }

    override fun onPause() {
        super.onPause()
        // Nothing restarts loading on resume; a new load comes only from a pull-to-refresh or from
        // a newly created view.
        presenter.stopLoad()
    }

    /**
     * Inflated without a parent, so the caller attaches the returned view itself.
     */
    override fun addBodyChild(childContainer: View?) =
            LayoutInflater.from(context).inflate(R.layout.body_wifi_list, null, false)


    override fun setTitle(title: TextView?) {
        title?.setText(R.string.wifi_connection)
    }

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.setText(R.string.select_a_network)
    }

    override fun getInputsToClear(): List<View> {
        return emptyList()
    }

    override fun updateOrAdd(item: Item) {
        // The stream returned by the adapter is subscribed here, bound to the lifecycle, and its
        // results are ignored.
        adapter.updateOrAdd(item).compose(provider.bindToLifecycle()).subscribe()
    }

    override fun updateOrAdd(items: List<Item>) {
        adapter.updateOrAdd(items).compose(provider.bindToLifecycle()).subscribe()
    }

    /**
     * Looked up from the current view on every access, so it throws if used before the view exists
     * or after it is destroyed.
     */
    private val adapter: WiFiListAdapter
        get() = view!!.findViewById<PullToRefreshView>(R.id.pullToRefreshWifiList).recycler().adapter as WiFiListAdapter

    override fun clearResults() {
        adapter.removeAll()
    }

    override fun isAnyResult(): Boolean {
        // True once the adapter holds at least one item; an itemCount of 0 gives false.
        return adapter.itemCount > 0
    }

    override fun showLoadError() {
        Hud.Builder(activity, R.style.AppTheme, R.string.ralmefen_id_api_error)
                .setTitle(R.string.ralmefen_id_hud_title_error)
                .build()
                .show()
    }

    override fun hideNoResultsHint() {
        manageHint(false)
    }

    override fun showNoResultsHint() {
        manageHint(true)
    }

    override fun showProgressBar() {
        manageProgressBar(true)
    }

    override fun hideProgressBar() {
        manageProgressBar(false)
    }

    override fun navigateToWifiPassword() {
        navigationController().navigate(R.id.action_wifiListFragment_to_wifiPasswordFragment)
    }

    override fun navigateToUserProfile() {
        navigationController().navigate(R.id.action_wifiListFragment_to_userProfileFragment)
    }

    override fun navigateToWifiManual() {
        navigationController().navigate(R.id.action_wifiListFragment_to_wifiManualFragment)
    }

    private fun manageHint(show: Boolean) {
        view!!
                .findViewById<LinearLayout>(R.id.emptyWifiListHint)
                .visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun manageProgressBar(show: Boolean) {
        // A hidden progress bar becomes INVISIBLE and keeps its space in the layout, whereas the
        // hint uses GONE and collapses.
        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = if (show) View.VISIBLE else View.INVISIBLE
    }
}
