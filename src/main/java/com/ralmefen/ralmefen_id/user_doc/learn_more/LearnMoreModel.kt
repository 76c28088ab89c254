/*
 * Fetches learn-more content for the current language code from the REST API and reports it
 * through a callback. The request runs on the cached scheduler and results come back on the main
 * scheduler. The stream is bound to the caller's lifecycle when a provider is given.
 */
package com.ralmefen.ralmefen_id.user_doc.learn_more

import android.arch.lifecycle.Lifecycle

import com.ralmefen.restapi.RaApi
import com.trello.rxlifecycle2.LifecycleProvider

import io.reactivex.Scheduler
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class LearnMoreModel @Inject constructor(private val rsApi: RaApi,
                                          @Named("currentLanguageCode") private val locale: String,
                                          @Named("cachedScheduler") private val cachedScheduler: Scheduler,
                                          @Named("mainScheduler") private val mainScheduler: Scheduler):
    LearnMoreContract.Model {

    fun getLearnMore(lifecycleProvider: LifecycleProvider<Lifecycle.Event>?,
            callback: GetLearnMoreCallback) {
        val flowable = rsApi.getLearnMore(locale)
                .subscribeOn(cachedScheduler)
                .observeOn(mainScheduler)
                .compose(lifecycleProvider?.bindToLifecycle())
        // Each emitted item passes its content string to onSuccess, and an error calls onFail
        // once.
        flowable.subscribeBy(
                onError = {
                    Timber.e(it, "Get LearnMore error")
                    callback.onFail()
                },
                onNext = {
                    Timber.d("Get LearnMore success")
                    callback.onSuccess(it.content)
                }
        )
    }

    /**
     * Both methods are called on the main scheduler.
     */
    interface GetLearnMoreCallback {
        fun onSuccess(result: String)
        fun onFail()
    }
}
