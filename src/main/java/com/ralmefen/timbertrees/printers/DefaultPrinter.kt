/*
 * Routes each message to the android.util.Log call for its priority, with the given tag.
 */
package com.ralmefen.timbertrees.printers

import android.annotation.SuppressLint
import android.util.Log

class DefaultPrinter : IPrinter {
  @SuppressLint("LogNotTimber")
  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    // Priorities outside the six Log constants match no branch, so nothing is written for them.
    when (priority) {
      Log.VERBOSE -> Log.v(tag, message)
      Log.DEBUG -> Log.d(tag, message)
      Log.INFO -> Log.i(tag, message)
      Log.WARN -> Log.w(tag, message)
      Log.ERROR -> Log.e(tag, message)
      Log.ASSERT -> Log.wtf(tag, message)
    }
  }
}
