/*
 * Writes the local and remote user state into log lines. init asks the injected UserManager
 * whether each user is logged in and for each user's data, blocking on the first emission of every
 * stream, and appends the lines to messages.
 */
package com.ralmefen.intercom.logger.info

import com.ralmefen.intercom.contract.DEFAULT_LOCAL_USER
import com.ralmefen.intercom.contract.DEFAULT_REMOTE_USER
import com.ralmefen.intercom.logger.info.internal.StateInfo
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.model.User
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserInfo
@Inject constructor() : StateInfo {

    @Inject
    protected lateinit var userManager: UserManager

    override val tag: String = "USER_INFO"
    override val messages: MutableList<String> = mutableListOf()

    override fun init() {
        // cast types each user stream as User so the matching default user can stand in. A failed
        // read or cast logs that default, while a failed login check throws from blockingFirst.
        // Running init again appends a second copy.
        messages.addAll(
            mutableListOf(
                "----USER-----------------------------------------------------",
                "----LOCAL USER-----------------------------------------------",
                "LOGGED_IN: " + userManager.isLocalUserLoggedIn().blockingFirst(),
                "USER_DATA: " + userManager.getLocalUser().cast(User::class.java)
                    .onErrorReturnItem(DEFAULT_LOCAL_USER).blockingFirst(),
                "----REMOTE USER----------------------------------------------",
                "LOGGED_IN: " + userManager.isRemoteUserLoggedIn().blockingFirst(),
                "USER_DATA: " + userManager.getRemoteUser().cast(User::class.java)
                    .onErrorReturnItem(DEFAULT_REMOTE_USER).blockingFirst(),
                "-------------------------------------------------------------"
            )
        )
    }
}
