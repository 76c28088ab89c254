/*
 * Holds three login and selection flags and derives from them which screens the flow may show.
 */
package com.ralmefen.intercom.ui.flow

import java.io.Serializable

data class FlowSelectionData(
        private val loggedInLocal: Boolean = false,
        private val loggedInRemote: Boolean = false,
        private val groupSelected: Boolean = false
): Serializable {
    fun canShowDashboard(): Boolean = isAnyUserLoggedIn() && groupSelected
    private fun isAnyUserLoggedIn(): Boolean = loggedInLocal || loggedInRemote
    fun canShowRalmefenId(): Boolean = !loggedInRemote
    fun canShowGroupList(): Boolean = isGroupListInLocal() || isGroupListInRemote()
    /**
     * && binds tighter than ||. So this is true when a group is selected, or when there is neither
     * a local login nor a selected group; local login without a group gives false.
     */
    private fun isGroupListInLocal(): Boolean = !loggedInLocal && !groupSelected || groupSelected
    private fun isGroupListInRemote(): Boolean = loggedInRemote && !groupSelected
}
