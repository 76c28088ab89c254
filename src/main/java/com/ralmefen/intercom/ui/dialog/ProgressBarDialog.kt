/*
 * Exposes the subject through which callers push progress states to a dialog.
 */
package com.ralmefen.intercom.ui.dialog

import io.reactivex.subjects.Subject

interface ProgressBarDialog {

    val progressSubject: Subject<DialogProgressState>
}
