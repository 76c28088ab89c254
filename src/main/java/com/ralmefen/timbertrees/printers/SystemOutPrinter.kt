/*
 * Prints each message to standard output as level letter, tag and text, with any throwable on the
 * next line.
 */
package com.ralmefen.timbertrees.printers

import com.ralmefen.timbertrees.LogPriority

class SystemOutPrinter : IPrinter {
  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    println("${LogPriority.getDescription(priority)} ${tag ?: ""} $message")

    if (t != null) {
      println(t)
    }
  }
}
