/*
 * Appends log lines to timestamped files in a folder under the public Downloads directory, and
 * moves to a new numbered part once a file reaches 10 MB. log formats a line and pushes it onto a
 * serialized subject. A background pipeline then runs manageFileLog, which may close the stream
 * and call setup for the next part, before writing the bytes to fileLog. setup runs once from
 * init, so a file and stream exist before the first message arrives.
 */
package com.ralmefen.timbertrees.printers

import android.annotation.SuppressLint
import android.os.Environment
import com.ralmefen.timbertrees.LogPriority
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executors
import timber.log.Timber

class FilePrinter : IPrinter {

  companion object {
    private const val BYTE = 1024
    private const val LOG_FILE_LIMIT_IN_MEGABYTES = 10
    private val LOG_PATH = "${getDownloadPath()}/Hc/log"

    private fun getDownloadPath(): String {
      val storage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
      return storage.absolutePath
    }
  }

  /**
   * Fixed at construction, so every part shares this stem and files are named <stem>_0.log,
   * <stem>_1.log and so on.
   */
  @SuppressLint("SimpleDateFormat") private var currentFileName =
      SimpleDateFormat("dd-MM-yyyy-HH-mm-ss").format(
          Date())
  private var currentFilePart: Int = 0
  private var folder: File = File(LOG_PATH)
  private var file: File? = null
  private var fileLog: FileOutputStream? = null
  /**
   * toSerialized lets log be called from several threads at once without breaking the subject's
   * contract.
   */
  private val subject: Subject<String> = PublishSubject.create<String>().toSerialized()

  init {
    setup()
    subject
        .subscribeOn(Schedulers.from(Executors.newCachedThreadPool()))
        .observeOn(Schedulers.from(Executors.newCachedThreadPool()))
        .flatMap { message -> manageFileLog().map { message } }
        .doOnError { e -> Timber.e(e, "File logging tree error") }
        .subscribe({ fileLog?.write(it.toByteArray()) }, { })
  }

  private fun setup() {
    file = createNewFile(currentFileName, currentFilePart)
    fileLog = createFileOutputStream()
  }

  private fun createNewFile(fileName: String, part: Int): File {
    val file = File("${LOG_PATH}/${fileName}_${part}.log")

    try {
      if (!folder.exists()) {
        folder.mkdirs()
      }
      if (folder.exists() && !file.exists()) {
        file.createNewFile()
      }
    } catch (e: Exception) {
      Timber.e(e, "Log folder and file error")
    }
    return file
  }

  private fun createFileOutputStream(): FileOutputStream? {
    // Null when the file could not be created; writes are then skipped and works() returns false.
    return if (file != null && file!!.exists()) {
      FileOutputStream(file, true)
    } else {
      null
    }
  }

  // Rolls over to the next file part once the current file reaches the size limit
  private fun manageFileLog(): Observable<Boolean> {
    return Observable.create<Boolean> { emitter ->
      try {
        if (needToCreateNewFile()) {
          // The part is incremented before setup so the new file gets the next suffix, and the old
          // stream is closed first.
          currentFilePart++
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

  private fun needToCreateNewFile(): Boolean {
    return calculateFileSizeInMegabytes() >= LOG_FILE_LIMIT_IN_MEGABYTES
  }

  private fun calculateFileSizeInMegabytes(): Long {
    // Integer division truncates: 10,485,759 bytes gives 9, while 10,485,760 gives 10 and triggers
    // a new part.
    return (file?.length() ?: 0L) / BYTE / BYTE
  }

  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    // Line format: newline, date, "/com.ralmefen.timbertrees", level letter, "/tag message".
    val logMessage = "\n${Date()}/com.ralmefen.timbertrees " + "" +
        "${LogPriority.getDescription(priority)}/${tag ?: EMPTY_STRING} $message"

    subject.onNext(logMessage)

    if (t != null) {
      subject.onNext("\n$t")
    }
  }

  fun works(): Boolean = fileLog != null

  fun logPath(): String = if (folder.exists()) folder.absolutePath else EMPTY_STRING

  fun currentFilePath(): String = if (file?.exists() == true) file!!.absolutePath else EMPTY_STRING
}
