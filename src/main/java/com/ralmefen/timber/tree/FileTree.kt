/*
 * Writes each message this tree receives to a file in a log folder under the public Downloads
 * directory, and moves to a new part once the current file reaches the size limit. log formats the
 * message and pushes it into a serialized subject. The subject is consumed on the cached
 * scheduler, where each message first runs the size check and is then appended to the open stream.
 * The file name is the millisecond of the day when the tree was created, and part numbers count up
 * from 0.
 */
package com.ralmefen.timber.tree

import android.os.Environment
import com.ralmefen.timber.LogPriority
import com.ralmefen.timber.internal.cache.empty
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import org.joda.time.DateTime
import timber.log.Timber

@Singleton
class FileTree @Inject constructor(
    @Named("cachedScheduler") private val scheduler: Scheduler,
    @Named("applicationId") private val applicationId: String
) : Timber.DebugTree() {

    /**
     * toSerialized lets log calls from different threads emit into the subject without overlapping
     * onNext calls.
     */
    private val subject: Subject<String> = PublishSubject.create<String>().toSerialized()
    private var currentFilePart = 0
    private var currentFileName = DateTime.now().millisOfDay().get()

    private var fileLog: FileOutputStream? = null
    private var file: File? = null
    private var folder: File = File(LOG_PATH)

    init {
        // Opens the first file and stream before the subscription starts writing.
        setup()

        subject
            .observeOn(scheduler)
            .flatMap { message -> manageFileLog().map { message } }
            .subscribeOn(scheduler)
            .doOnError { Timber.e(it, "File logging tree error") }
            .subscribe({ message -> fileLog?.write(message.toByteArray()) }, { })
    }

    private fun setup() {
        file = createNewFile(currentFileName, currentFilePart)
        fileLog = createFileOutputStream()
    }

    private fun createNewFile(fileName: Int, part: Int): File {
        // For example, name 3600000 and part 2 give LOG_PATH/3600000_2.log.
        val file = File("$LOG_PATH/${fileName}_$part.log")

        try {
            if (folder.exists().not()) {
                folder.mkdirs()
            }

            // The file is created only if the folder exists, so if mkdirs fails, the returned File
            // does not exist and createFileOutputStream gives null.
            if (folder.exists() && file.exists().not()) {
                file.createNewFile()
            }
        } catch (e: Exception) {
            Timber.e(e, "Log folder and file error")
        }

        return file
    }

    private fun createFileOutputStream(): FileOutputStream? {
        // Append mode extends an existing part instead of truncating it.
        return if (file?.exists() == true) {
            FileOutputStream(file, true)
        } else
            null
    }

    private fun manageFileLog(): Observable<Boolean> {
        return Observable.create { emitter ->
            try {
                if (needToCreateNewFile()) {
                    // The part index goes up before setup, so the new file keeps the base name
                    // with the next suffix; the old stream is closed first.
                    ++currentFilePart
                    fileLog?.close()
                    setup()
                }
                emitter.onNext(true)
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    private fun needToCreateNewFile() = calculateFileSizeInMegabytes() >= LOG_FILE_LIMIT_IN_MEGABYTES

    /**
     * Integer division: a 10.5 MB file counts as 10 and meets the limit, while 9.99 MB counts as
     * 9.
     */
    private fun calculateFileSizeInMegabytes() = (file?.length() ?: 0) / BYTE / BYTE

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        subject.onNext("\n${DateTime.now()}/$applicationId ${LogPriority.getDescription(priority)}/${tag
            ?: String.empty()} $message")
        // The throwable is sent as a separate message after the log line.
        throwable?.let { subject.onNext("\n$throwable") }
    }

    fun works() = fileLog != null

    fun logPath() = if (folder.exists()) folder.absolutePath else String.empty()

    fun currentFilePath() = if (file?.exists() == true) file?.absolutePath ?: String.empty() else String.empty()

    companion object {
        // Computed once, when the companion is initialized, from the public Downloads directory.
        private val LOG_PATH: String = "${getDownloadPath()}/Intercom/log"

        //in megabytes
        private const val LOG_FILE_LIMIT_IN_MEGABYTES = 10
        private const val BYTE = 1024

        private fun getDownloadPath() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
    }
}
