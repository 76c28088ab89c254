// Stand-in for androidx.navigation (pre-1.0, on support-library fragments), written from the
// app's calls: finds the NavController of the NavHostFragment that holds a view.
package androidx.navigation

import android.view.View

object Navigation {
    /** The controller of the nearest host view at or above [view] (the host tags its view with it). */
    @JvmStatic
    fun findNavController(view: View): NavController {
        var current: View? = view
        while (current != null) {
            (current.tag as? NavController)?.let { return it }
            current = current.parent as? View
        }
        throw IllegalStateException("View $view is not inside a NavHostFragment")
    }
}
