/*
 * Serializable key-value pair whose defaults let it be built without arguments.
 */
package com.ralmefen.intercom.model

import com.ralmefen.intercom.extension.empty
import java.io.Serializable

data class DataEntry(val key: String = String.empty(), val value: Any = Any()) : Serializable
