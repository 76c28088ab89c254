package com.ralmefen.intercom.ui.toolbar

import android.graphics.Typeface
import android.support.v4.app.Fragment
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.ViewGroup
import android.widget.TextView
import com.ralmefen.intercom.ui.main.MainViewConfiguration
import javax.inject.Inject
import javax.inject.Named

/**
 * Applies a screen's MainViewConfiguration to the activity's toolbar: it becomes the action bar
 * with the configured title in Roboto Light, background and home icon, the drawer gets the lock
 * mode, and the navigation host sits below the toolbar or under it.
 */
class ToolbarManagementService @Inject constructor(@Named("robotoLight") private val robotoLight: Typeface) {

    fun setup(
        activity: AppCompatActivity,
        toolbarView: Toolbar,
        drawerLayout: DrawerLayout,
        fragmentOwner: Fragment,
        mainViewConfiguration: MainViewConfiguration
    ) {
        activity.setSupportActionBar(toolbarView)
        activity.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(mainViewConfiguration.showBackPressOnActionBar)
            // 0 keeps the theme's up arrow.
            setHomeAsUpIndicator(mainViewConfiguration.backPressResId)
        }
        toolbarView.title = activity.getString(mainViewConfiguration.titleResId)
        (0 until toolbarView.childCount)
            .map { toolbarView.getChildAt(it) }
            .filterIsInstance<TextView>()
            .forEach { it.typeface = robotoLight }
        // 0 leaves the toolbar without a background.
        toolbarView.setBackgroundResource(mainViewConfiguration.backgroundResId)

        drawerLayout.setDrawerLockMode(mainViewConfiguration.drawerLockMode)

        fragmentOwner.view?.let { container ->
            (container.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.topMargin = if (mainViewConfiguration.addWireframeContainerMargin) toolbarView.layoutParams.height else 0
                container.layoutParams = it
            }
        }
    }
}
