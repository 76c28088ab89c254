/*
 * Lets the user pick one of three dashboard layouts from a dialog. show() builds the fragment,
 * hands it to the fragment manager and returns it at once, before its view exists, so the caller
 * has time to subscribe to previewSelectionSubject. When the view is created, each of the three
 * image buttons is bound to its own AdapterViewsConfiguration value. A click dismisses the dialog
 * and then pushes that value into the one shared subject.
 */
package com.ralmefen.intercom.ui.dashboard

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton

import com.ralmefen.intercom.R
import com.ralmefen.intercom.ui.base.BaseDialogFragment
import com.ralmefen.intercom.ui.dashboard.DashboardContract.AdapterViewsConfiguration
import com.ralmefen.intercom.ui.dashboard.DashboardContract.AdapterViewsConfiguration.GRID_2x2
import com.ralmefen.intercom.ui.dashboard.DashboardContract.AdapterViewsConfiguration.LIST_2x1
import com.ralmefen.intercom.ui.dashboard.DashboardContract.AdapterViewsConfiguration.LIST_3x1
import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class DashboardPreviewDialogFragment : BaseDialogFragment() {

    companion object {

        private const val TAG = "DashboardPreviewDialogFragment"

        /**
         * Fragment.instantiate creates the instance from the class name, so the class needs its
         * no-argument constructor. The TAG lets the fragment manager find the dialog again.
         */
        fun show(activity: FragmentActivity): DashboardPreviewDialogFragment {
            val instance = Fragment.instantiate(
                    activity,
                    DashboardPreviewDialogFragment::class.java.name
            ) as DashboardPreviewDialogFragment
            instance.show(activity.supportFragmentManager, TAG)
            return instance
        }
    }

    /**
     * A PublishSubject replays nothing, so only observers that subscribed before a click receive
     * the chosen layout.
     */
    val previewSelectionSubject: Subject<AdapterViewsConfiguration> = PublishSubject.create()

    override fun getContentLayoutResId(): Int = R.layout.fragment_dialog_dashboard_preview

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = this.view!!.findViewById<FrameLayout>(R.id.content)
        val list2x1 = content.findViewById<ImageButton>(R.id.list2x1)
        // In each of the three chains, doOnNext calls dismiss() before the value reaches the
        // subject, so observers are notified after dismissal has been requested. An error or
        // completion from any one chain would end the subject for all three.
        RxView.clicks(list2x1)
                .map(VoidToUnit)
                .map { LIST_2x1 }
                .doOnNext { dismiss() }
                .subscribe(previewSelectionSubject)

        val list3x1 = content.findViewById<ImageButton>(R.id.list3x1)
        RxView.clicks(list3x1)
                .map(VoidToUnit)
                .map { LIST_3x1 }
                .doOnNext { dismiss() }
                .subscribe(previewSelectionSubject)

        val grid2x2 = content.findViewById<ImageButton>(R.id.grid2x2)
        RxView.clicks(grid2x2)
                .map(VoidToUnit)
                .map { GRID_2x2 }
                .doOnNext { dismiss() }
                .subscribe(previewSelectionSubject)
    }

    override fun getTitleResId(): Int = R.string.dashboard_preview_choose
}
