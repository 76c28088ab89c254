/*
 * Reports the file log tree's working status, log folder and current file under the
 * FILE_LOGGER_INFO tag, as one framed block of lines.
 */
package com.ralmefen.intercom.logger.info

import com.ralmefen.intercom.logger.info.internal.StateInfo
import com.ralmefen.timber.tree.FileTree
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FileLoggerInfo @Inject constructor() : StateInfo {

    override val tag: String = "FILE_LOGGER_INFO"

    override val messages: MutableList<String> = mutableListOf()

    @Inject
    protected lateinit var fileTree: FileTree

    override fun init() {
        // Without an injected fileTree, init returns early and messages stays empty instead of
        // throwing.
        if (!::fileTree.isInitialized) return
        messages.addAll(
            mutableListOf(
                "----FILE LOGGER (CHECK APPLICATION PERMISSIONS)--------------",
                "STATUS: ${fileTree.works()}",
                "PATH: ${fileTree.logPath()}",
                "CURRENT_FILE: ${fileTree.currentFilePath()}",
                "-------------------------------------------------------------"
            )
        )
    }
}
