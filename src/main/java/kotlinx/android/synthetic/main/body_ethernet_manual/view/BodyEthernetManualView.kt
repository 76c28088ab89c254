// Stands in for the accessors that the Kotlin Android Extensions generated for layout body_ethernet_manual:
// a property for each view of the layout that the code uses, found by its id in the view it is
// called on (null where there is none, as the generated ones gave).
package kotlinx.android.synthetic.main.body_ethernet_manual.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.ralmefen.intercom.R
import com.ralmefen.ui.component.input.InputField

@Suppress("UNCHECKED_CAST")
private fun <T> View?.find(id: Int): T = this?.findViewById<View>(id) as T

val View?.ipAddress: InputField get() = find(R.id.ipAddress)
val View?.subnetMask: InputField get() = find(R.id.subnetMask)
val View?.gateway: InputField get() = find(R.id.gateway)
val View?.dns: InputField get() = find(R.id.dns)
val View?.info: TextView get() = find(R.id.info)
val View?.next: Button get() = find(R.id.next)
