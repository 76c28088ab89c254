/*
 * Generic reactive CRUD contract over Serializable keys and entities, where every operation
 * returns an RxJava Observable and writes and deletes report a Boolean.
 */
package com.ralmefen.core.repository

import io.reactivex.Observable

import java.io.Serializable

interface Repository<Key, Entity> where Key : Serializable, Entity : Serializable {

	fun create(entity: Entity): Observable<Boolean>
	fun create(key: Key, entity: Entity): Observable<Boolean>

	fun read(): Observable<Entity>
	fun read(key: Key): Observable<Entity>

	/**
	 * single(default) emits the default when read() completes empty, and errors if read() emits
	 * more than one item.
	 */
	fun readOrDefault(default: Entity): Observable<Entity> = read().single(default).toObservable()
	fun readOrDefault(key: Key, default: Entity): Observable<Entity> = read(key).single(default).toObservable()

	fun update(entity: Entity): Observable<Boolean>
	fun update(key: Key, entity: Entity): Observable<Boolean>

	fun delete(key: Key): Observable<Boolean>
	fun delete(keys: List<Key>): Observable<Boolean>

	fun delete(): Observable<Boolean>
}
