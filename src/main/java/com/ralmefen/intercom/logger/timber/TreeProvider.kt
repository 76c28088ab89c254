/*
 * Declares a keyed map of Timber trees with default planting and lookup by key, plus two ways to
 * switch the cloud cached tree on or off.
 */
package com.ralmefen.intercom.logger.timber

import timber.log.Timber

interface TreeProvider {

    enum class Tree {
        DEBUG,
        FILE,
        CLOUD_CACHED,
        CLOUD_REAL_TIME,
        CRASHLYTICS
    }

    val loggers: Map<Tree, Timber.Tree>

    fun plantTrees() {
        loggers.forEach {
            Timber.plant(it.value)
        }
    }

    fun getTreeByKey(key: Tree): Timber.Tree? = loggers[key]

    fun turnOnOffCloudCachedTree()

    fun turnOnOffCloudCachedTree(status: Boolean)
}
