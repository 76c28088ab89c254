/*
 * Base fragment giving subclasses a shortcut to the NavController of the NavHostFragment that
 * hosts them.
 */
package com.ralmefen.intercom.ui.base

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ralmefen.ui.component.fragment.BaseFragment

abstract class ApplicationFragment : BaseFragment() {

    fun navigationController(): NavController = NavHostFragment.findNavController(this)

}
