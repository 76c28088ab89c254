package com.ralmefen.timber.tree

import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class DebugTree @Inject constructor() : Timber.DebugTree() {
    override fun createStackElementTag(element: StackTraceElement): String {
        return "[${super.createStackElementTag(element)}:${element.lineNumber}]"
    }
}
