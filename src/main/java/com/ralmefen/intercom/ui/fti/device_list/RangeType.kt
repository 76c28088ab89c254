/*
 * Maps a numeric power level to one of four signal buckets, each holding its range icon's drawable
 * id.
 */
package com.ralmefen.intercom.ui.fti.device_list

import android.support.annotation.DrawableRes

import com.ralmefen.intercom.R

@Suppress("unused")
enum class RangeType constructor(@DrawableRes val id: Int) {
    NONE(R.drawable.ic_range_0),
    LOW(R.drawable.ic_range_1),
    MEDIUM(R.drawable.ic_range_2),
    HIGH(R.drawable.ic_range_3);

    companion object Util {
        // Lower values mean a stronger signal
        fun valueOfPowerLevel(range: Int): RangeType = when {
            // Bounds are exclusive: 49 gives HIGH, 50 gives MEDIUM, 999 LOW, 1000 NONE.
            range < 50 -> HIGH
            range < 200 -> MEDIUM
            range < 1000 -> LOW
            else -> NONE
        }
    }
}
