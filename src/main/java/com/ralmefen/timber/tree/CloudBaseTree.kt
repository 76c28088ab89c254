/*
 * Turns each log call into a Log object and pushes it onto a serialized subject for subclasses to
 * consume. It also offers a shared filter that passes a log only when both its priority and its
 * tag are in a configuration. Subclasses supply that configuration, and its extras go into every
 * created log.
 */
package com.ralmefen.timber.tree

import com.ralmefen.timber.CloudTreeConfiguration
import com.ralmefen.timber.ExtraType
import com.ralmefen.timber.Log
import com.ralmefen.timber.LogPriority
import com.ralmefen.timber.internal.cache.empty
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber

abstract class CloudBaseTree : Timber.DebugTree() {
    companion object Util {
        /**
         * Zips two single-value checks, and a missing priority or tag counts as rejected. The
         * final filter drops false, so the result either emits one true or completes empty.
         * Example: priority accepted, tag absent gives false, so nothing is emitted.
         */
        fun filterByPriorityAndTag(
            log: Log,
            configuration: CloudTreeConfiguration
        ): Observable<Boolean> = Observable.zip(
            Observable.fromCallable {
                (log.extraValue(ExtraType.PRIORITY) as LogPriority?)
                    ?.let(configuration.priorities::contains)
                    ?: false
            },
            Observable.fromCallable {
                (log.extraValue(ExtraType.TAG) as String?)
                    ?.let(configuration.tags::contains)
                    ?: false
            },
            BiFunction { priorityAccepted: Boolean, tagAccepted: Boolean ->
                priorityAccepted && tagAccepted
            }
        ).filter { it }
    }

    internal abstract fun provideCloudTreeConfiguration(): CloudTreeConfiguration

    /**
     * Serialized so that concurrent log calls never deliver onNext to subscribers at the same
     * time. As a PublishSubject, it loses any log sent before a subscriber is attached.
     */
    internal val subject: Subject<Log> = PublishSubject.create<Log>().toSerialized()

    /**
     * The configuration is requested on every call, so its extras are read fresh each time.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val log = Log.Factory.createLog(
            provideCloudTreeConfiguration().extras,
            priority,
            message,
            cleanTag(tag),
            t
        )
        subject.onNext(log)
    }

    // Cuts the tag at the first "$" and then at the first ":"
    private fun cleanTag(tag: String?): String = tag?.replaceAfter(
        "$", String.empty()
    )?.replace("$", String.empty())
        ?.replaceAfter(":", String.empty())
        ?.replace(":", String.empty())
        ?: String.empty()
}
