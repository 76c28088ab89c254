/*
 * Declares the empty-string constant FilePrinter uses for missing tags and unavailable paths.
 */
@file:JvmName("FilePrinterKt")

package com.ralmefen.timbertrees.printers

const val EMPTY_STRING = ""
