// Stand-in for androidx.navigation (pre-1.0, on support-library fragments), written from the
// app's calls: shows destinations as fragments in a NavHostFragment's child FragmentManager,
// one back stack entry per destination above the first.
package androidx.navigation.fragment

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import androidx.navigation.NavDestination

class FragmentNavigator internal constructor(
        private val context: Context,
        private val manager: FragmentManager,
        private val containerId: Int
) {
    /** A <fragment> of a graph; the class is looked up when it is asked for. */
    class Destination internal constructor(id: Int, internal val className: String) : NavDestination(id) {
        val fragmentClass: Class<out Fragment>
            get() = Class.forName(className, true, javaClass.classLoader).asSubclass(Fragment::class.java)
    }

    /** Told the name of the top back stack entry (null: none) when a pop that was not ours ran (the back key). */
    internal var onExternalPop: (String?) -> Unit = {}

    // The names of the top entry that our queued transactions leave, in order: the manager runs
    // them later, and a back stack change that matches none of them came from elsewhere.
    private val expectedTops = ArrayList<String?>()

    init {
        manager.addOnBackStackChangedListener {
            val count = manager.backStackEntryCount
            val top = if (count == 0) null else manager.getBackStackEntryAt(count - 1).name
            val i = expectedTops.lastIndexOf(top)
            if (i >= 0) expectedTops.subList(0, i + 1).clear() else onExternalPop(top)
        }
    }

    /** Shows [destination] in place of the current fragment, under back stack entry [name], or as the first screen if null. */
    internal fun show(destination: Destination, name: String?) {
        val transaction = manager.beginTransaction()
                .replace(containerId, Fragment.instantiate(context, destination.className))
        if (name != null) {
            transaction.addToBackStack(name)
            expectedTops.add(name)
        }
        transaction.commit()
    }

    /** Pops the back stack entry [name] and all above it, leaving [newTop] on top. */
    internal fun pop(name: String, newTop: String?) {
        expectedTops.add(newTop)
        manager.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}
