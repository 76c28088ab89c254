// Stands in for the accessors that the Kotlin Android Extensions generated for layout view_pull_to_refresh:
// a property for each view of the layout that the code uses, found by its id in the view it is
// called on (null where there is none, as the generated ones gave).
package kotlinx.android.synthetic.main.view_pull_to_refresh.view

import android.support.v7.widget.RecyclerView
import android.view.View
import com.ralmefen.intercom.R
import `in`.srain.cube.views.ptr.PtrFrameLayout

@Suppress("UNCHECKED_CAST")
private fun <T> View?.find(id: Int): T = this?.findViewById<View>(id) as T

val View?.pullToRefresh: PtrFrameLayout get() = find(R.id.pullToRefresh)
val View?.recycler: RecyclerView get() = find(R.id.recycler)
