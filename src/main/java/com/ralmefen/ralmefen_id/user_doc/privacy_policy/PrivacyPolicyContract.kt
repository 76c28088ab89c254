/*
 * Declares the privacy policy screen's contract: its view either displays loaded policy text or
 * shows an error.
 */
package com.ralmefen.ralmefen_id.user_doc.privacy_policy

import com.ralmefen.ralmefen_id.mvp.RalmefenIdContract

interface PrivacyPolicyContract {

    interface Model : RalmefenIdContract.Model {

    }

    interface View : RalmefenIdContract.View {

        fun showError()

        fun setPolicyText(result: String)
    }

    interface Presenter : RalmefenIdContract.Presenter<View> {

    }
}
