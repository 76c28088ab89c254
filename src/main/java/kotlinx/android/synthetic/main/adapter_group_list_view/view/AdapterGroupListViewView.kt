// Stands in for the accessors that the Kotlin Android Extensions generated for layout adapter_group_list_view:
// a property for each view of the layout that the code uses, found by its id in the view it is
// called on (null where there is none, as the generated ones gave).
package kotlinx.android.synthetic.main.adapter_group_list_view.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralmefen.intercom.R

@Suppress("UNCHECKED_CAST")
private fun <T> View?.find(id: Int): T = this?.findViewById<View>(id) as T

val View?.title: TextView get() = find(R.id.title)
val View?.description: TextView get() = find(R.id.description)
val View?.image: ImageView get() = find(R.id.image)
val View?.devicesCount: TextView get() = find(R.id.devicesCount)
