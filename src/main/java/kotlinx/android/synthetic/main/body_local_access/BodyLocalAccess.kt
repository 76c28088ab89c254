// Stands in for the accessors that the Kotlin Android Extensions generated for layout body_local_access:
// a property for each view of the layout that the code uses, found by its id in the activity or
// in the fragment's view (null where there is none, as the generated ones gave).
package kotlinx.android.synthetic.main.body_local_access

import android.app.Activity
import android.support.v4.app.Fragment
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ralmefen.intercom.R
import com.ralmefen.ui.component.input.InputField

@Suppress("UNCHECKED_CAST")
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T

@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Activity.email: InputField get() = find(R.id.email)
val Activity.password: InputField get() = find(R.id.password)
val Activity.login: Button get() = find(R.id.login)
val Activity.loginWithRalmefenId: TextView get() = find(R.id.loginWithRalmefenId)

val Fragment.email: InputField get() = find(R.id.email)
val Fragment.password: InputField get() = find(R.id.password)
val Fragment.login: Button get() = find(R.id.login)
val Fragment.loginWithRalmefenId: TextView get() = find(R.id.loginWithRalmefenId)
