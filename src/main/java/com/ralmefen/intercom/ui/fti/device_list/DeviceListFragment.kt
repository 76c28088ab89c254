package com.ralmefen.intercom.ui.fti.device_list

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.ralmefen.intercom.R
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment
import com.ralmefen.intercom.util.BuildConfigUtil

import dagger.android.support.AndroidSupportInjection

import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_list.*

class DeviceListFragment : ApplicationWizardFragment(), DeviceListContract.View {

    @Inject
    lateinit var presenter: DeviceListPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated uses the lateinit presenter; touching it
        // earlier throws.
        AndroidSupportInjection.inject(this)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCenteredImage(R.drawable.intercom)
        loadingMessage.setText(R.string.device_list_loading)

        itemsTitle.typeface = robotoLight

        itemsTitle.text = getString(R.string.device_list_devices)

        val container = view.findViewById<View>(R.id.contentContainer)
        container.setPadding(0, 0, 0, view.findViewById<View>(R.id.contentContainer).paddingBottom)

        pullToRefreshView.recycler().layoutManager = LinearLayoutManager(pullToRefreshView.context)
        // Must be set before the adapter getter below is used, since that getter casts whatever
        // the recycler holds.
        pullToRefreshView.recycler().adapter = DeviceListAdapter(ArrayList())

        // A pull to refresh restarts the search through the same start call that onResume uses.
        pullToRefreshView.subject
                .compose(provider.bindToLifecycle())
                .subscribeBy(
                        onNext = {
                            presenter.start()
                        }
                )

        // throttleFirst passes the first tap and drops any others within one second, so a double
        // tap calls deviceSelect only once.
        adapter.deviceSubject
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(provider.bindToLifecycle())
                .subscribeBy(
                        onNext = {
                            presenter.deviceSelect(it)
                        }
                )

        // Range test taps reach the presenter only in debug builds.
        adapter.rangeTestSubject
                .throttleFirst(1, TimeUnit.SECONDS)
                .filter { BuildConfigUtil.isDebug() }
                .compose(provider.bindToLifecycle())
                .subscribeBy(
                        onNext = {
                            presenter.rangeTest(it)
                        }
                )

        // The provider and view are handed over before initView, which may call back into this
        // view.
        presenter.setupLifecycleProvider(provider)
        presenter.setupView(contractView())
        presenter.initView()
    }

    override fun onResume() {
        super.onResume()

        // The search runs only while the fragment is resumed; onPause stops it.
        presenter.start()
    }

    override fun onPause() {
        super.onPause()

        presenter.stop()
    }

    private val adapter: DeviceListAdapter
        get() = pullToRefreshView.recycler().adapter as DeviceListAdapter

    override val inputsToClear: List<View>
        get() = emptyList()

    override fun addBodyChild(childContainer: View?): View {
        return LayoutInflater.from(context).inflate(R.layout.body_device_list, null, false)
    }

    override fun setTitle(title: TextView?) {
        title?.setText(R.string.device_list_title)
    }

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.setText(R.string.device_list_subtitle)
    }

    @SuppressLint("CheckResult")
    override fun addResult(item: Item) {
        // Nothing is added until this is subscribed, and the subscription ends with the view's
        // lifecycle.
        adapter.updateOrAdd(item)
                .compose(provider.bindToLifecycle()).subscribe()
    }

    override fun clearEmptyItem() {
        // The list is wiped only while it holds the empty placeholder, so real results are kept.
        if (adapter.containsEmpty()) {
            clearResults()
        }
    }

    override fun clearResults() {
        adapter.removeAll()
    }

    override fun isAnyResult(): Boolean {
        return adapter.itemCount > 0
    }

    override fun showLoadError() {
        showHud(R.string.bluetooth_error, R.string.bluetooth_failed_to_connect, false)
    }

    override fun showAcceptError() {
        showLoadError()
    }

    override fun showProgressBar() {
        manageProgressBar(true)
    }

    override fun hideProgressBar() {
        manageProgressBar(false)
    }
    private fun manageProgressBar(show: Boolean) {
        val progressBar = progressBar

        // INVISIBLE keeps the bar's space in the layout, so the content does not shift.
        val visibility = if (show) View.VISIBLE else View.INVISIBLE

        progressBar.visibility = visibility

    }

    override fun navigateToConnectionType() {
        navigationController().navigate(
                R.id.action_deviceListFragment_to_connectionTypeFragment
        )
    }

    private fun contractView(): DeviceListContract.View {
        return this
    }

    override fun rangeTestStart() {
        val toast = Toast.makeText(activity, "RANGE TEST START", Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun rangeTestStop() {
        val toast = Toast.makeText(activity, "RANGE TEST STOP", Toast.LENGTH_SHORT)
        toast.show()
    }

    override fun rangeTestInfo(name: String, successes: Int, failures: Int) {
        val subtitle = view?.findViewById<TextView>(R.id.subtitle)
        // For example "N=abc, S=3, F=1".
        subtitle?.text = "N=" + name + ", S=" + successes + ", F=" + failures
    }
}
