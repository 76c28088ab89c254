/*
 * Shows the group list screen and forwards every user gesture to the injected presenter. In
 * onViewCreated it builds an empty adapter inside the pull-to-refresh view. It also subscribes to
 * refresh, group, invitation and add-button events, all bound to the lifecycle provider. It then
 * hands the presenter that provider and this view before asking it to initialise and load. The
 * presenter calls back through the View methods, which change the adapter, hint, progress bar and
 * HUD dialogs, or which navigate.
 */
package com.ralmefen.intercom.ui.group_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.support.v7.widget.LinearLayoutManager
import androidx.navigation.fragment.NavHostFragment
import com.ralmefen.intercom.MainApplication
import com.ralmefen.intercom.R
import com.ralmefen.intercom.ui.base.ApplicationWizardFragment
import com.ralmefen.intercom.ui.flow.ApplicationFlowActivity
import com.ralmefen.pulltorefresh.PullToRefreshView
import com.ralmefen.ui.component.hud.Hud
import com.ralmefen.ui.component.hud.HudAction
import com.jakewharton.rxbinding2.view.clicks
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.Subject
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class GroupListFragment : ApplicationWizardFragment(), GroupListContract.View {

    /**
     * This is filled by AndroidSupportInjection in onCreate. Reading it before then throws,
     * because it is lateinit.
     */
    @Inject
    lateinit var presenter: GroupListPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCenteredImage(R.drawable.intercom)
        this.view!!.findViewById<TextView>(R.id.loadingMessage).setText(R.string.group_list_loading)

        this.view!!.findViewById<TextView>(R.id.itemsTitle).typeface = robotoLight
        this.view!!.findViewById<TextView>(R.id.itemsTitle).text = getString(R.string.group_list_available_groups)
        // Only the bottom padding is kept. The left, top and right padding of the content
        // container are set to zero.
        this.view!!.findViewById<View>(R.id.contentContainer).setPadding(0, 0, 0, this.view!!.findViewById<View>(R.id.contentContainer).paddingBottom)

        // The adapter starts empty and results are appended through addResult. Each emission of
        // the refresh subject triggers a new presenter load until the lifecycle binding ends the
        // subscription.
        this.view!!.findViewById<PullToRefreshView>(R.id.pullToRefreshView).run {
            recycler().layoutManager = LinearLayoutManager(context)
            recycler().adapter = GroupListAdapter(arrayListOf())
            subject.compose(provider.bindToLifecycle()).subscribeBy(onNext = {
                presenter?.load()
            })
        }

        // throttleFirst drops repeats within one second of an accepted tap. For example, taps at 0
        // s and 0.4 s select once, but a tap at 1.2 s selects again.
        getAdapter().groupSubject.throttleFirst(1, TimeUnit.SECONDS).compose(provider.bindToLifecycle()).subscribeBy(onNext = {
            presenter?.groupSelect(it)
        })

        getAdapter().invitationSubject.throttleFirst(1, TimeUnit.SECONDS).compose(provider.bindToLifecycle()).subscribeBy(onNext = {
            presenter?.invitationSelect(it)
        })

        this.view!!.findViewById<Button>(R.id.addNewGroup).clicks().throttleFirst(1, TimeUnit.SECONDS).compose(provider.bindToLifecycle()).subscribeBy {
            presenter?.addNewGroup()
        }

        // The provider and view are handed over before initView and load, so they are already in
        // place when the presenter starts emitting results to this view.
        presenter?.setupLifecycleProvider(provider)
        presenter?.setupView(contractView())
        presenter?.initView()
        presenter?.load()
    }

    override fun navigateToFti() {
        navigationController().navigate(R.id.action_groupListFragment_to_fti_nav_graph)
    }

    private fun contractView(): GroupListContract.View {
        return this
    }

    override fun onPause() {
        super.onPause()
        // Stopping the load on pause keeps results from being added while the fragment is not in
        // the foreground.
        presenter?.stopLoad()
    }

    override fun addBodyChild(childContainer: View?): View {
        // The given container is ignored. The body is inflated with no parent, so its root layout
        // params come only from the layout itself.
        return LayoutInflater.from(context).inflate(R.layout.body_group_list, null, false)
    }

    override fun setTitle(title: TextView?) {
        title?.setText(R.string.group_list_loading_title)
    }

    override fun setSubtitle(subtitle: TextView?) {
        subtitle?.setText(R.string.group_list_loading_subtitle)
    }

    override fun getInputsToClear(): List<View> = emptyList()

    override fun addResult(item: GroupListItem<Serializable>) {
        // Adding to the adapter returns a stream. It does nothing until it is subscribed here, and
        // the subscription is tied to the lifecycle.
        getAdapter().add(item).compose(provider.bindToLifecycle()).subscribe()
    }

    private fun getAdapter(): GroupListAdapter {
        // The cast only holds after onViewCreated has installed a GroupListAdapter. Any View call
        // made before then fails on view!! or the cast.
        return view!!.findViewById<PullToRefreshView>(R.id.pullToRefreshView).recycler().adapter as GroupListAdapter
    }

    override fun clearResults() {
        getAdapter().removeAll()
    }

    override fun addNewGroup() {
        presenter?.addNewGroup()
    }

    override fun isAnyResult(): Boolean {
        return getAdapter().itemCount > 0
    }

    override fun showLoadError() {
        Hud.Builder(activity, R.style.AppTheme, R.string.ralmefen_id_api_error)
                .setTitle(R.string.ralmefen_id_hud_title_error)
                .build()
                .show()
    }

    override fun showAcceptError() {
        // An accept failure shows the same API error HUD as a load failure.
        showLoadError()
    }

    /**
     * This is null when the fragment is detached. It assumes the host activity is an
     * ApplicationFlowActivity.
     */
    private fun provideLogOutSubject(): Subject<Unit>? = activity?.let { (it as ApplicationFlowActivity).logOutSubject }

    override fun showLocalLoginError() {
        showHud(R.string.connection_error,
                R.string.local_access_connection_error,
                false,
                HudAction(getString(R.string.dashboard_logout),
                        object : HudAction.ActionCallback {
                            override fun onClicked() {
                                // Choosing logout sends a signal on the host activity's logout
                                // subject, which does nothing when the fragment is detached.
                                provideLogOutSubject()?.onNext(Unit)
                            }
                        }))
    }

    override fun showAcceptSuccess() {
        Hud.Builder(activity, R.style.AppTheme, R.string.group_list_user_invitation_accepted)
                .setTitle(R.string.ralmefen_id_hud_title_error)
                .addAction(HudAction(getString(R.string.ok), object : HudAction.ActionCallback {
                    override fun onClicked() {
                        // Confirming the HUD lets the presenter decide the next step after the
                        // invitation has been accepted.
                        presenter?.acceptSuccessConfirm()
                    }
                }))
                .build().show()
    }

    override fun hideNoResultsHint() {
        manageHint(false)
    }

    private fun manageHint(show: Boolean) {
        view!!.findViewById<LinearLayout>(R.id.emptyListHint).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showNoResultsHint() {
        manageHint(true)
    }

    override fun showProgressBar() {
        manageProgressBar(true)
    }

    private fun manageProgressBar(show: Boolean) {
        // The progress bar uses INVISIBLE and keeps its space, whereas the empty hint uses GONE
        // and releases its space.
        view!!.findViewById<ProgressBar>(R.id.progressBar).visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun hideProgressBar() {
        manageProgressBar(false)
    }

    /**
     * The flag is stored on the MainApplication object, so it lives beyond this fragment.
     */
    override fun setFirstLogin(firstLogin: Boolean) {
        (activity?.application as MainApplication).setFirstLogin(firstLogin)
    }

    override fun navigateToDashboard(): Boolean {
        // With inclusive false the dashboard stays on top. The call returns false when no
        // dashboard entry is on the back stack.
        return NavHostFragment.findNavController(this).popBackStack(R.id.dashboardFragment, false)
    }

}
