package com.ralmefen.timbertrees.trees

import com.ralmefen.timbertrees.printers.DefaultPrinter
import com.ralmefen.timbertrees.printers.IPrinter
import timber.log.Timber

/**
 * Timber tree used to handle all incoming logs.
 * It will pass them to given [IPrinter].
 */
open class FibTree(private val printer: IPrinter = DefaultPrinter()) : Timber.Tree() {
    /**
     * Every priority and the throwable are forwarded unchanged, so any filtering is left to the
     * printer.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        printer.log(priority, tag, message, t)
    }
}
