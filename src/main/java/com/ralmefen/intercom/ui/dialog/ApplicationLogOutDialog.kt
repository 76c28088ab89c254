/*
 * Exposes a subject that emits Unit when the user confirms logging out.
 */
package com.ralmefen.intercom.ui.dialog

import io.reactivex.subjects.Subject

import kotlin.Unit

interface ApplicationLogOutDialog {
    val logOutSubject: Subject<Unit>
}
