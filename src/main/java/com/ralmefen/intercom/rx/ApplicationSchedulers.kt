/*
 * Supplies the app's Rx schedulers. cached() runs work on one lazily created, unbounded cached
 * thread pool that is reused across calls. The others return RxJava and RxAndroid defaults.
 */
package com.ralmefen.intercom.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ApplicationSchedulers {
  private val cachedExecutorService: ExecutorService by lazy { Executors.newCachedThreadPool() }

  private val cachedScheduler by lazy { Schedulers.from(cachedExecutorService) }

  fun cached(): Scheduler = cachedScheduler

  fun computation(): Scheduler = Schedulers.computation()

  fun mainThread(): Scheduler = AndroidSchedulers.mainThread()

  fun io(): Scheduler = Schedulers.io()
}
