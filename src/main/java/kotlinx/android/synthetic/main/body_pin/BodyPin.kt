// Stands in for the accessors that the Kotlin Android Extensions generated for layout body_pin:
// a property for each view of the layout that the code uses, found by its id in the activity or
// in the fragment's view (null where there is none, as the generated ones gave).
package kotlinx.android.synthetic.main.body_pin

import android.app.Activity
import android.support.v4.app.Fragment
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.ralmefen.intercom.R

@Suppress("UNCHECKED_CAST")
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T

@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Activity.pin1: EditText get() = find(R.id.pin1)
val Activity.pin2: EditText get() = find(R.id.pin2)
val Activity.pin3: EditText get() = find(R.id.pin3)
val Activity.pin4: EditText get() = find(R.id.pin4)
val Activity.next: Button get() = find(R.id.next)

val Fragment.pin1: EditText get() = find(R.id.pin1)
val Fragment.pin2: EditText get() = find(R.id.pin2)
val Fragment.pin3: EditText get() = find(R.id.pin3)
val Fragment.pin4: EditText get() = find(R.id.pin4)
val Fragment.next: Button get() = find(R.id.next)
