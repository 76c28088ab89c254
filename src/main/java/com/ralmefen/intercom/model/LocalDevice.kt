/*
 * Cache entry that pairs a device name and IP with its MsState.
 */
package com.ralmefen.intercom.model

import com.ralmefen.intercom.cache.CacheItem
import com.ralmefen.restapi.MsState

data class LocalDevice(val name: String,
                       val ip: String,
                       val msState: MsState) : CacheItem
