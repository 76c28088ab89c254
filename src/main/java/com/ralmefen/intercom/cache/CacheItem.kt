/*
 * Marker type for cache entries; it requires only Java serialization.
 */
package com.ralmefen.intercom.cache

import java.io.Serializable

interface CacheItem : Serializable
