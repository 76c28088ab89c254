package com.ralmefen.timbertrees.trees

import com.ralmefen.timbertrees.printers.IRemoteLogger

/**
 * Tree intercepting logs and passing them to the given [IRemoteLogger].
 * It will only intercept them if they have a tag [LOG_REMOTE].
 */
class RemoteLogTree(private val remoteLogger: IRemoteLogger) : FibTree() {
    /**
     * The tag must match LOG_REMOTE exactly and case-sensitively. Any other tag or a null tag is
     * dropped by this tree, and the throwable is never forwarded.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (tag == LOG_REMOTE)
            remoteLogger.log(priority, tag, message)
    }
}
