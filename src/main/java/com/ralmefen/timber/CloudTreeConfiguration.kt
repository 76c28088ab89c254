/*
 * Serializable contract for both tree configurations, with an Rx wrapper over the dynamic extras
 * lambda.
 */
package com.ralmefen.timber

import io.reactivex.Observable
import java.io.Serializable

interface CloudTreeConfiguration : Serializable {
    val packageSize: Int
    val priorities: Set<LogPriority>
    val tags: Set<String>
    val extras: Map<String, Any>
    val dynamicExtras: () -> Map<String, Any>

    /**
     * The lambda runs anew on each subscription, and anything it throws goes to onError; a plain
     * dynamicExtras() call picks this function over the property.
     */
    fun dynamicExtras(): Observable<Map<String, Any>> =
        Observable.fromCallable { dynamicExtras.invoke() }

    companion object Util {
        const val DEFAULT_PACKAGE_SIZE = 50
    }
}
