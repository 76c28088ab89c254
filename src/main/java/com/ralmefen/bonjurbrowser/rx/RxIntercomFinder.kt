/*
 * RxNsdFinder preset for the "_device-info._tcp." service type, built only through create.
 */
package com.ralmefen.bonjurbrowser.rx

import android.content.Context

class RxIntercomFinder private constructor(context: Context) : RxNsdFinder(context, "_device-info._tcp.", "intercom") {

    companion object {
        fun create(context: Context): RxIntercomFinder {
            return RxIntercomFinder(context)
        }
    }

}
