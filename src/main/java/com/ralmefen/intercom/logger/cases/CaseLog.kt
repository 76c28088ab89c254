/*
 * Holds a mutable list of cases and flushes it: log() turns each case into text with toString,
 * clears the list, then hands the text to addToLog.
 */
package com.ralmefen.intercom.logger.cases

import io.reactivex.Single

internal interface CaseLog<T : Case> {
  fun buildLogData(): Single<List<String>> {
    return Single.fromCallable { cases.map { it.toString() } }
  }

  fun clear(): Single<Unit> {
    return Single.fromCallable { cases.clear() }
  }

  fun add(case: T): Boolean = cases.add(case)

  fun addToLog(data: List<String>)

  fun log(): Single<Unit> {
    return buildLogData()
        .flatMap { data -> clear().map { data } }
        .flatMap { data -> Single.fromCallable { addToLog(data) } }
  }

  val cases: MutableList<T>
}
