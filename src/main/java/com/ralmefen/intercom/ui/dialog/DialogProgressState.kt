/*
 * Describes one progress update as a text description and an integer progress value.
 */
package com.ralmefen.intercom.ui.dialog

interface DialogProgressState {
    val description: String
    val progress: Int
}
