/*
 * Serializable value object holding a single endpoint string.
 */
package com.ralmefen.timber

import java.io.Serializable

data class CloudApiConfiguration(
    val endpoint: String
) : Serializable
