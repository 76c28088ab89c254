/*
 * Builds the app's Timber trees once, chooses them by build type and plants them into Timber. It
 * also pushes an on/off flag for the cloud cached tree into a shared subject. The map is built
 * lazily on first access, and building it reads the stored logs status and emits that status. So
 * the first read of loggers blocks on the DAO.
 */
package com.ralmefen.intercom.logger.timber

import com.ralmefen.intercom.BuildConfig
import com.ralmefen.intercom.storage.dao.LogsStatusDao
import com.ralmefen.intercom.util.BuildConfigUtil
import com.ralmefen.timber.tree.CloudCachedTree
import com.ralmefen.timber.tree.DebugTree
import com.ralmefen.timber.tree.FileTree
import io.reactivex.subjects.Subject
import net.ypresto.timbertreeutils.CrashlyticsLogExceptionTree
import timber.log.Timber

class ApplicationTreeProvider private constructor(
    private val debugTree: DebugTree,
    private val fileTree: FileTree,
    private val cloudCachedTree: CloudCachedTree,
    private val logsStatusDao: LogsStatusDao,
    private val cloudCachedTreeTurnOnOffSubject: Subject<Boolean>
) : TreeProvider {

    companion object Factory {
        fun create(
            debugTree: DebugTree,
            fileTree: FileTree,
            cloudCachedTree: CloudCachedTree,
            logsStatusDao: LogsStatusDao,
            cloudCachedTreeTurnOnOffSubject: Subject<Boolean>
        ) = ApplicationTreeProvider(
            debugTree,
            fileTree,
            cloudCachedTree,
            logsStatusDao,
            cloudCachedTreeTurnOnOffSubject
        )
    }

    /**
     * Debug builds get the debug tree, plus the file tree when FILE_TREE is set. Other builds get
     * a Crashlytics exception tree. The cloud cached tree is added in every build, after the
     * stored on/off status has been pushed.
     */
    override val loggers: Map<TreeProvider.Tree, Timber.Tree> by lazy {
        mutableMapOf<TreeProvider.Tree, Timber.Tree>().also {
            if (BuildConfigUtil.isDebug()) {
                it[TreeProvider.Tree.DEBUG] = debugTree
                if (BuildConfig.FILE_TREE) {
                    it[TreeProvider.Tree.FILE] = fileTree
                }
            } else {
                it[TreeProvider.Tree.CRASHLYTICS] = CrashlyticsLogExceptionTree()
            }
            turnOnOffCloudCachedTree()
            it[TreeProvider.Tree.CLOUD_CACHED] = cloudCachedTree
        }
    }

    override fun plantTrees() {
        loggers.forEach {
            Timber.plant(it.value)
        }
    }

    override fun getTreeByKey(key: TreeProvider.Tree) = loggers[key]

    override fun turnOnOffCloudCachedTree() {
        // blockingFirst waits for the DAO's first status and throws if that stream completes
        // empty.
        val status = logsStatusDao.readCurrentStatus().blockingFirst().turnedOn
        turnOnOffCloudCachedTree(status)
    }

    override fun turnOnOffCloudCachedTree(status: Boolean) {
        cloudCachedTreeTurnOnOffSubject.onNext(status)
    }
}
