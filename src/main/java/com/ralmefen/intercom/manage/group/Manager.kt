/*
 * Contract for listing, selecting and saving groups and for loading and accepting invitations,
 * each exposed as an RxJava Observable.
 */
package com.ralmefen.intercom.manage.group

import com.ralmefen.restapi.Group
import com.ralmefen.restapi.Invitation
import io.reactivex.Observable

interface Manager {
    fun loadGroups(): Observable<Group>
    fun selectGroup(selectedGroup: Group): Observable<Boolean>
    fun save(groups: Group): Observable<Boolean>
    fun loadInvitation(): Observable<Invitation>
    fun accept(invitation: Invitation): Observable<Boolean>
}
