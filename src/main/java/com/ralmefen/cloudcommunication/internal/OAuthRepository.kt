/*
 * Extends OAuthData storage with a read that swaps an empty or failed read for default data.
 */
package com.ralmefen.cloudcommunication.internal

import io.reactivex.Observable

interface OAuthRepository : Repository<OAuthData> {

    /**
     * An empty read gives the default through single. Errors are replaced by the default too,
     * including the error single raises when read emits more than one item.
     */
    fun readOrDefault(): Observable<OAuthData> = read().single(
        DEFAULT_OAUTH_DATA
    ).onErrorReturnItem(DEFAULT_OAUTH_DATA).toObservable()
}
