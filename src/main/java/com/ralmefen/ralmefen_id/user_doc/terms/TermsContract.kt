/*
 * Declares the view, presenter and model roles for the terms screen; the view receives loaded text
 * or an error signal.
 */
package com.ralmefen.ralmefen_id.user_doc.terms

import com.ralmefen.ralmefen_id.mvp.RalmefenIdContract

internal interface TermsContract {
    interface View: RalmefenIdContract.View {
        fun setTermsText(result: String)

        fun showError()
    }

    interface Presenter: RalmefenIdContract.Presenter<TermsContract.View>

    interface Model: RalmefenIdContract.Model
}
