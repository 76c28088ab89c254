// Stands in for the accessors that the Kotlin Android Extensions generated for layout fragment_dashboard:
// a property for each view of the layout that the code uses, found by its id in the activity or
// in the fragment's view (null where there is none, as the generated ones gave).
package kotlinx.android.synthetic.main.fragment_dashboard

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import com.ralmefen.intercom.R

@Suppress("UNCHECKED_CAST")
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T

@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Activity.recycler: RecyclerView get() = find(R.id.recycler)

val Fragment.recycler: RecyclerView get() = find(R.id.recycler)
