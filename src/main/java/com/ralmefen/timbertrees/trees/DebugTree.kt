package com.ralmefen.timbertrees.trees

import com.ralmefen.timbertrees.printers.DefaultPrinter
import com.ralmefen.timbertrees.printers.IPrinter
import timber.log.Timber

/**
 * A [Timber.Tree] for debug builds. Automatically infers the tag from the calling class, method
 * and line and passes logs to the given [IPrinter].
 */
class DebugTree(private val printer: IPrinter = DefaultPrinter()) : Timber.DebugTree() {

    /**
     * The tag is the fully qualified class, the method, then Timber's simple class tag with the
     * line number. For example, com.app.Foo.bar(Foo.kt:42). The ".kt" suffix is added even when
     * the caller is a Java class.
     */
    override fun createStackElementTag(element: StackTraceElement): String {
        var tag = element.className + "." + element.methodName + "(" + super.createStackElementTag(element) + ".kt:" + element.lineNumber + ")"
        return tag
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only messages of 3999 chars or fewer are printed in one call. A message of exactly 4000
        // goes through the splitting loop.
        if (message.length < MAX_LOG_LINE_LENGTH) {
            printer.log(priority, tag, message)
            return
        }

        // Split by line, then ensure each line can fit into Log's maximum length.
        var i = 0
        val length = message.length
        while (i < length) {
            var newline = message.indexOf('\n', i)
            newline = if (newline != -1)
                newline
            else
                length
            do {
                // Each line is cut into chunks of at most MAX_LOG_LINE_LENGTH. For example, a
                // 9000-char line with no newline is printed as 4000, 4000 and 1000 chars.
                val end = Math.min(newline, i + MAX_LOG_LINE_LENGTH)
                val part = message.substring(i, end)
                printer.log(priority, tag, part)
                i = end
            } while (i < newline)
            // This skips the '\n' itself. An empty line still runs the do-while once and prints
            // one empty part.
            i++
        }
    }
}
