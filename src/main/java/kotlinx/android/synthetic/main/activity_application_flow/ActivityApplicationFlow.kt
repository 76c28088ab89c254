// Stands in for the accessors that the Kotlin Android Extensions generated for layout activity_application_flow:
// a property for each view of the layout that the code uses, found by its id in the activity or
// in the fragment's view (null where there is none, as the generated ones gave).
package kotlinx.android.synthetic.main.activity_application_flow

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v4.widget.DrawerLayout
import android.view.View
import com.ralmefen.intercom.R

@Suppress("UNCHECKED_CAST")
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T

@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Activity.drawer: DrawerLayout get() = find(R.id.drawer)

val Fragment.drawer: DrawerLayout get() = find(R.id.drawer)
