/*
 * Defines a reactive store where create, read and update emit the entity, and read and delete take
 * no key.
 */
package com.ralmefen.cloudcommunication.internal

import io.reactivex.Observable

import java.io.Serializable

interface Repository<T : Serializable> {

    fun create(entity: T): Observable<T>

    fun read(): Observable<T>

    fun update(entity: T): Observable<T>

    fun delete(): Observable<Boolean>
}
