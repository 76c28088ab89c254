// Stands in for the accessors that the Kotlin Android Extensions generated for layout fragment_list:
// a property for each view of the layout that the code uses, found by its id in the activity or
// in the fragment's view (null where there is none, as the generated ones gave).
package kotlinx.android.synthetic.main.fragment_list

import android.app.Activity
import android.support.v4.app.Fragment
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.ralmefen.intercom.R
import com.ralmefen.pulltorefresh.PullToRefreshView

@Suppress("UNCHECKED_CAST")
private fun <T> Activity.find(id: Int): T = findViewById<View>(id) as T

@Suppress("UNCHECKED_CAST")
private fun <T> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

val Activity.loadingMessage: TextView get() = find(R.id.loadingMessage)
val Activity.itemsTitle: TextView get() = find(R.id.itemsTitle)
val Activity.pullToRefreshView: PullToRefreshView get() = find(R.id.pullToRefreshView)
val Activity.progressBar: ProgressBar get() = find(R.id.progressBar)

val Fragment.loadingMessage: TextView get() = find(R.id.loadingMessage)
val Fragment.itemsTitle: TextView get() = find(R.id.itemsTitle)
val Fragment.pullToRefreshView: PullToRefreshView get() = find(R.id.pullToRefreshView)
val Fragment.progressBar: ProgressBar get() = find(R.id.progressBar)
