package com.ralmefen.intercom.ui.dashboard

import java.io.Serializable

/**
 * Items are serialized whole, so the value type must be Serializable too.
 */
interface DashboardItem<T : Serializable> : Serializable {
    fun name(): String?
    fun deviceId(): String
    fun getValue(): T
    fun getState(): DashboardItemState
    fun setState(state: DashboardItemState)
    fun getLastUpdated(): Int
    fun setLastUpdated(lastUpdated: Int)
}
