package com.ralmefen.cloudcommunication.internal.api

/**
 * The entry point's environment; toString is the path segment of IEntryPointApi.getEntryPoint.
 */
enum class Environment(private val value: String) {
    STAGING("staging"),
    PRODUCTION("production");

    override fun toString() = value
}
