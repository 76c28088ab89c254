package com.ralmefen.intercom.ui.dashboard

import java.io.Serializable

/**
 * Items are serialized whole, so the value type must be Serializable too.
 */
interface DashboardItem<T : Serializable> : Serializable {
    fun name(): String?
    fun deviceId(): String
    val value: T
    var state: DashboardItemState
    var lastUpdated: Int
}
