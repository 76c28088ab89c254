/*
 * On resume, checks whether a remote user is logged in, and only then authenticates with the OAuth
 * service. Each result is forwarded into a publish subject, which listen exposes. On pause, the
 * subscription saved by doOnSubscribe is disposed.
 */
package com.ralmefen.intercom.watchdog

import com.ralmefen.cloudcommunication.OAuthService
import com.ralmefen.intercom.manage.user.UserManager
import com.ralmefen.intercom.rx.ApplicationSchedulers
import com.ralmefen.intercom.watchdog.base.IWatchdog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CloudUserWatchdog @Inject constructor(
    private val service: OAuthService,
    private val userManager: UserManager
) : IWatchdog {

    /**
     * Replaced on every onResume, and onPause disposes whichever one is stored.
     */
    private var disposable: Disposable? = null

    /**
     * Because it is a PublishSubject, listeners see only results emitted after they subscribe.
     */
    val subject: Subject<Boolean> = PublishSubject.create<Boolean>()

    override fun onResume() {
        userManager.isRemoteUserLoggedIn()
            .filter { logged -> logged }
            .flatMap { cloudLogin() }
            .subscribeOn(ApplicationSchedulers.cached())
            .doOnSubscribe { disposable = it }
            .subscribe(subject)
    }

    private fun cloudLogin(): Observable<Boolean> = service.authenticate()

    override fun onPause() {
        disposable?.dispose()
    }

    fun listen(): Observable<Boolean> = subject

}
