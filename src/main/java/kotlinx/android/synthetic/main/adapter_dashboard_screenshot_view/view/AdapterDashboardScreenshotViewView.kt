// Stands in for the accessors that the Kotlin Android Extensions generated for layout adapter_dashboard_screenshot_view:
// a property for each view of the layout that the code uses, found by its id in the view it is
// called on (null where there is none, as the generated ones gave).
package kotlinx.android.synthetic.main.adapter_dashboard_screenshot_view.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.ralmefen.intercom.R

@Suppress("UNCHECKED_CAST")
private fun <T> View?.find(id: Int): T = this?.findViewById<View>(id) as T

val View?.item: View get() = find(R.id.item)
val View?.image: ImageView get() = find(R.id.image)
val View?.name: TextView get() = find(R.id.name)
val View?.lastUpdate: TextView get() = find(R.id.lastUpdate)
val View?.progress: ProgressBar get() = find(R.id.progress)
