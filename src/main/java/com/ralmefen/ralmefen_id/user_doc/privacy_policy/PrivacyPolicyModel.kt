/*
 * Fetches the privacy policy for the current language code from the REST API and reports the
 * outcome through a callback. The request runs on the cached scheduler and delivers on the main
 * scheduler. The stream is composed with the lifecycle provider's bindToLifecycle, so emissions
 * stop at the matching lifecycle event.
 */
package com.ralmefen.ralmefen_id.user_doc.privacy_policy

import android.arch.lifecycle.Lifecycle
import com.ralmefen.restapi.RaApi
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

class PrivacyPolicyModel @Inject constructor(private val raApi: RaApi,
                                             @Named("currentLanguageCode") private val locale: String,
                                             @Named("cachedScheduler") private val cachedScheduler: Scheduler,
                                             @Named("mainScheduler") private val mainScheduler: Scheduler) : PrivacyPolicyContract.Model {

    fun getPrivacyPolicy(lifecycleProvider: LifecycleProvider<Lifecycle.Event>?,
                         callback: GetPrivacyPolicyCallback) {

        // Each onNext emission passes its content field to onSuccess. An error is logged and
        // reported once as onFail, which also ends the stream.
        raApi.getPrivacyPolicy(locale)
                .subscribeOn(cachedScheduler)
                .observeOn(mainScheduler)
                .compose(lifecycleProvider?.bindToLifecycle())
                .subscribeBy(
                        onError = {
                            Timber.e(it, "Get privacy policy error")
                            callback.onFail()
                        },
                        onNext = {
                            Timber.d("Get privacy policy success")
                            callback.onSuccess(it.content)
                        })
    }

    /**
     * Both methods are invoked on the main scheduler.
     */
    interface GetPrivacyPolicyCallback {
        fun onSuccess(result: String)

        fun onFail()
    }
}
