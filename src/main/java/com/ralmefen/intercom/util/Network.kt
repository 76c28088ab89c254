/*
 * Reports whether the active network is connected, treating a null context or no active network as
 * not connected.
 */
package com.ralmefen.intercom.util

import android.content.Context
import android.net.ConnectivityManager

class Network {
    companion object Util {
        fun isNetworkConnected(context: Context?): Boolean
        {
            return context?.getConnectivityManager()?.activeNetworkInfo?.isConnected ?: false
        }

        private fun Context.getConnectivityManager(): ConnectivityManager {
            return getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }
    }
}
