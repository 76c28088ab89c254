// Stands in for the accessors that the Kotlin Android Extensions generated for layout body_ralmefen_id_agreement:
// a property for each view of the layout that the code uses, found by its id in the view it is
// called on (null where there is none, as the generated ones gave).
package kotlinx.android.synthetic.main.body_ralmefen_id_agreement.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import com.ralmefen.intercom.R

@Suppress("UNCHECKED_CAST")
private fun <T> View?.find(id: Int): T = this?.findViewById<View>(id) as T

val View?.learnMore: TextView get() = find(R.id.learnMore)
val View?.terms: TextView get() = find(R.id.terms)
val View?.privacyPolicy: TextView get() = find(R.id.privacyPolicy)
val View?.info: TextView get() = find(R.id.info)
val View?.continueId: Button get() = find(R.id.continueId)
val View?.createId: Button get() = find(R.id.createId)
val View?.agreementContainer: View get() = find(R.id.agreementContainer)
val View?.accept: CheckBox get() = find(R.id.accept)
