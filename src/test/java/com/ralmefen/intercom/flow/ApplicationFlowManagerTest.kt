/*
 * Checks which first screen ApplicationFlowManager picks as logins and the current group are
 * stored and removed. The stored state changes step by step through the storage, group DAO and
 * OAuth repository, and each step is read through flowSelection. isStartNavigation is then checked
 * for the dashboard and the group list.
 */
package com.ralmefen.intercom.flow

import com.ralmefen.cloudcommunication.internal.OAuthData
import com.ralmefen.cloudcommunication.internal.api.ClientToken
import com.ralmefen.cloudcommunication.internal.api.OAuthToken
import com.ralmefen.intercom.MainApplication
import com.ralmefen.intercom.host.Host
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.model.LocalUser
import com.ralmefen.intercom.storage.removeLocalUser
import com.ralmefen.intercom.storage.saveLocalUser
import com.ralmefen.intercom.ui.dashboard.DashboardFragment
import com.ralmefen.intercom.ui.flow.ApplicationFlowManager
import com.ralmefen.intercom.ui.group_list.GroupListFragment
import com.ralmefen.restapi.Group
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/** The choice of the first screen from the stored logins and group, in MainActivity's order. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ApplicationFlowManagerTest {

    @Test
    fun choosesTheFirstScreenFromTheLoginsAndTheGroup() {
        val app = Host().application
        val storage = MainApplication.provideStorage(app)
        val groupDao = MainApplication.provideGroupDao(app)
        val manager = ApplicationFlowManager(UserManager.create(app), groupDao)
        // The checks are made in MainActivity's order, and the first that holds decides, so
        // dashboard wins over the other choices.
        fun choice() = manager.flowSelection().blockingFirst().run {
            when {
                canShowDashboard() -> "dashboard"
                canShowRalmefenId() -> "ralmefen id"
                canShowGroupList() -> "group list"
                else -> "finish"
            }
        }
        val group = Group("g1", "Home", Date(), null, 1, listOf(), listOf())

        // Nothing stored leads to the ID screen, and so does a group with no login.
        assertEquals("ralmefen id", choice())
        groupDao.saveCurrentGroup(group).blockingFirst()
        assertEquals("ralmefen id", choice())
        storage.saveLocalUser(LocalUser.create("admin", "secret")).blockingFirst()
        // A local user with the group leads to the dashboard; without the group it falls back to
        // the ID screen.
        assertEquals("dashboard", choice())
        groupDao.removeCurrentGroup().blockingFirst()
        assertEquals("ralmefen id", choice())
        // The local user is removed first, so only the OAuth login remains.
        storage.removeLocalUser().blockingFirst()
        MainApplication.provideOAuthRepository(app).create(OAuthData("ann@example.com", ClientToken("", 0, "", "", ""),
                OAuthToken("access", "refresh", 3600, "jti", "read", "bearer"), 0, 0)).blockingFirst()
        // An OAuth login without a group leads to the group list, and with the group it leads to
        // the dashboard.
        assertEquals("group list", choice())
        groupDao.saveCurrentGroup(group).blockingFirst()
        assertEquals("dashboard", choice())

        // Only the dashboard counts as the start of navigation, not the group list.
        assertTrue(manager.isStartNavigation(DashboardFragment::class))
        assertFalse(manager.isStartNavigation(GroupListFragment::class))
    }
}
