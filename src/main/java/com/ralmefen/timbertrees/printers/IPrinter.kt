/*
 * Sink contract every printer implements; the throwable may be omitted.
 */
package com.ralmefen.timbertrees.printers

interface IPrinter {
  fun log(priority: Int, tag: String?, message: String, t: Throwable? = null)
}
