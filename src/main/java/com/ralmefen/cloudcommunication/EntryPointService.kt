/*
 * Fetches the entry point for the configured environment, stores it in the repository, and serves
 * reads and removal from that store. update chains fetch, wrap, save and re-read, so callers get
 * what the repository reads back after the save, not the raw response.
 */
package com.ralmefen.cloudcommunication

import com.ralmefen.cloudcommunication.internal.EntryPointData
import com.ralmefen.cloudcommunication.internal.EntryPointRepository
import com.ralmefen.cloudcommunication.internal.api.EntryPointApi
import com.ralmefen.cloudcommunication.internal.api.Environment

import io.reactivex.Observable

import timber.log.Timber

class EntryPointService {

    companion object Factory {

        fun create(api: EntryPointApi, repository: EntryPointRepository, environment: Environment)
                = EntryPointService(api, repository, environment)
    }

    private val api: EntryPointApi
    private val repository: EntryPointRepository
    private val environment: Environment

    private constructor(api: EntryPointApi, entryPointRepository: EntryPointRepository, environment: Environment) {
        this.api = api
        this.repository = entryPointRepository
        this.environment = environment
    }

    fun update(): Observable<EntryPointData> {
        return api.getEntryPoint(environment)
                .map { response -> EntryPointData(response) }
                .flatMap { data -> repository.update(data) }
                .flatMap { read() }
                .doOnError { error ->  Timber.e(error, "Entry point update error") }
    }

    fun read(): Observable<EntryPointData> = repository.read()

    fun remove(): Observable<Boolean> = repository.delete()
}
