package com.ralmefen.timbertrees.trees

import com.ralmefen.timbertrees.printers.FilePrinter
import java.io.FileNotFoundException

/**
 * Tree printing logs to the file.
 *
 * @throws FileNotFoundException when it's not possible to locate a file
 */
class FileTree @Throws(FileNotFoundException::class)
/**
 * Declares FileNotFoundException for Java callers, since Kotlin has no checked exceptions.
 */
constructor() : FibTree(FilePrinter())
