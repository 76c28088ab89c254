// Stands in for the accessors that the Kotlin Android Extensions generated for layout activity_call_preview:
// a property for each view of the layout that the code uses, found by its id in the activity or
// in the fragment's view (null where there is none, as the generated ones gave).
package kotlinx.android.synthetic.main.activity_call_preview

import android.app.Activity
import android.support.v4.app.Fragment
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralmefen.intercom.R

@Suppress("UNCHECKED_CAST")
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T

@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Activity.call: View get() = find(R.id.call)
val Activity.accept: View get() = find(R.id.accept)
val Activity.cancel: View get() = find(R.id.cancel)
val Activity.mute: ImageView get() = find(R.id.mute)
val Activity.open_gate_one: ImageView get() = find(R.id.open_gate_one)
val Activity.open_gate_two: ImageView get() = find(R.id.open_gate_two)
val Activity.minimize: View get() = find(R.id.minimize)
val Activity.previewLocal: TextureView get() = find(R.id.previewLocal)
val Activity.previewRemote: ImageView get() = find(R.id.previewRemote)
val Activity.previewInCall: View get() = find(R.id.previewInCall)
val Activity.preview: View get() = find(R.id.preview)
val Activity.connecting: View get() = find(R.id.connecting)
val Activity.error: View get() = find(R.id.error)
val Activity.name: TextView get() = find(R.id.name)

val Fragment.call: View get() = find(R.id.call)
val Fragment.accept: View get() = find(R.id.accept)
val Fragment.cancel: View get() = find(R.id.cancel)
val Fragment.mute: ImageView get() = find(R.id.mute)
val Fragment.open_gate_one: ImageView get() = find(R.id.open_gate_one)
val Fragment.open_gate_two: ImageView get() = find(R.id.open_gate_two)
val Fragment.minimize: View get() = find(R.id.minimize)
val Fragment.previewLocal: TextureView get() = find(R.id.previewLocal)
val Fragment.previewRemote: ImageView get() = find(R.id.previewRemote)
val Fragment.previewInCall: View get() = find(R.id.previewInCall)
val Fragment.preview: View get() = find(R.id.preview)
val Fragment.connecting: View get() = find(R.id.connecting)
val Fragment.error: View get() = find(R.id.error)
val Fragment.name: TextView get() = find(R.id.name)
