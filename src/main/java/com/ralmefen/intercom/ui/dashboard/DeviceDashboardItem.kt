/*
 * Wraps a Device as a dashboard item with a display state and an update counter, and lets it
 * travel in a Parcel. The state defaults to SCREENSHOT and the counter defaults to 0.
 */
package com.ralmefen.intercom.ui.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.ralmefen.restapi.Device

open class DeviceDashboardItem(
        override val value: Device,
        override var state: DashboardItemState = DashboardItemState.SCREENSHOT,
        override var lastUpdated: Int = 0
) : Parcelable, DashboardItem<Device> {
    override fun deviceId(): String = value.id
    override fun name(): String? = value.name
    /**
     * Returns the counter's value from before the increment: a counter at 3 returns 3 and is left
     * at 4.
     */
    fun incrementLastUpdated() = lastUpdated++
    fun resetLastUpdated() { lastUpdated = 0 }

    /**
     * The fields are written in the same order that createFromParcel reads them, and the two must
     * stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(value)
        parcel.writeSerializable(state)
        parcel.writeInt(lastUpdated)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DeviceDashboardItem> {
        override fun createFromParcel(parcel: Parcel) =
                DeviceDashboardItem(parcel.readSerializable() as Device, parcel.readSerializable() as DashboardItemState, parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<DeviceDashboardItem>(size)
    }
}
