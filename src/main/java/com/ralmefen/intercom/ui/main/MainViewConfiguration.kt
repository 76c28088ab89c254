/*
 * Holds the chrome the main screen applies for a fragment. The defaults give a drawer locked
 * closed, no back button, the app name as the title and the navbar background.
 */
package com.ralmefen.intercom.ui.main

import android.support.v4.widget.DrawerLayout
import com.ralmefen.intercom.R
import java.io.Serializable

data class MainViewConfiguration(
    val addWireframeContainerMargin: Boolean = true,
    val showBackPressOnActionBar: Boolean = false,
    val drawerLockMode: Int = DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
    val titleResId: Int = R.string.app_name,
    val backgroundResId: Int = R.drawable.navbar,
    val backPressResId: Int = R.drawable.wizard_button_back
) : Serializable
