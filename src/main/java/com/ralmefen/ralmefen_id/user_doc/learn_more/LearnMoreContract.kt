/*
 * Declares the learn-more MVP roles, where the view either takes the loaded text or shows an
 * error.
 */
package com.ralmefen.ralmefen_id.user_doc.learn_more

import com.ralmefen.ralmefen_id.mvp.RalmefenIdContract

interface LearnMoreContract {
    interface View : RalmefenIdContract.View {
        fun setText(result: String)
        fun showError()
    }
    interface Presenter : RalmefenIdContract.Presenter<View>
    interface Model : RalmefenIdContract.Model
}
