// Stands in for the accessors that the Kotlin Android Extensions generated for layout body_ralmefen_id_password:
// a property for each view of the layout that the code uses, found by its id in the activity or
// in the fragment's view (null where there is none, as the generated ones gave).
package kotlinx.android.synthetic.main.body_ralmefen_id_password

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

val Activity.forgotPassword: TextView get() = find(R.id.forgotPassword)
val Activity.loginButton: Button get() = find(R.id.loginButton)
val Activity.password: InputField get() = find(R.id.password)

val Fragment.forgotPassword: TextView get() = find(R.id.forgotPassword)
val Fragment.loginButton: Button get() = find(R.id.loginButton)
val Fragment.password: InputField get() = find(R.id.password)
