/*
 * Base for progress dialogs that cannot be cancelled. It shows the shared progress-bar layout and
 * exposes a subject of DialogProgressState updates, but nothing in this class emits on that
 * subject.
 */
package com.ralmefen.intercom.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralmefen.intercom.R
import com.ralmefen.intercom.ui.base.BaseDialogFragment

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

abstract class BaseProgressDialogFragment : BaseDialogFragment(), ProgressBarDialog {

    override val progressSubject: Subject<DialogProgressState> = PublishSubject.create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without a parent, so the container passed in is ignored.
        return LayoutInflater.from(context).inflate(getContentLayoutResId(), null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.view_progressbar
    }

    override fun getTitleResId(): Int {
        return R.string.empty_string
    }
}
