/*
 * Fetches the terms text for the current language code from the REST API and reports the outcome
 * through a two-method callback. The request runs on the cached scheduler, and results arrive on
 * the main scheduler. The stream is tied to the caller's lifecycle provider so that it stops with
 * the screen.
 */
package com.ralmefen.ralmefen_id.user_doc.terms

import android.arch.lifecycle.Lifecycle
import com.ralmefen.restapi.RaApi
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import javax.inject.Named
import timber.log.Timber

internal class TermsModel @Inject constructor(
        private val raApi: RaApi,
        @Named("currentLanguageCode") private val locale: String,
        @Named("cachedScheduler") private val cachedScheduler: Scheduler,
        @Named("mainScheduler") private val mainScheduler: Scheduler) {

    interface GetTermsCallback {
        fun onSuccess(result: String)

        fun onFail()
    }

    @SuppressWarnings("unchecked")
    fun getTerms(lifecycleProvider: LifecycleProvider<Lifecycle.Event>?, callback: GetTermsCallback) {
        raApi.getTerms(locale)
                .subscribeOn(cachedScheduler)
                .observeOn(mainScheduler)
                .compose(lifecycleProvider?.bindToLifecycle())
                .subscribeBy (
                        onError = {
                            Timber.e(it, "Get terms error")
                            callback.onFail()
                        },
                        onNext = {
                            Timber.d("Get terms success")
                            callback.onSuccess(it.content)
                        }
                )
    }
}
