/*
 * Wraps a single EntryPoint in a Serializable record that a Repository can store.
 */
package com.ralmefen.cloudcommunication.internal

import com.ralmefen.cloudcommunication.internal.api.EntryPoint

import java.io.Serializable

data class EntryPointData(
    val entryPoint: EntryPoint
) : Serializable
