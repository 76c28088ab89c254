// Stand-in for androidx.navigation (pre-1.0, on support-library fragments), written from the
// app's calls: the back stack of destinations of one graph, moved by action or destination ids.
package androidx.navigation

import android.content.Context
import androidx.navigation.fragment.FragmentNavigator

class NavController(private val context: Context) {

    fun interface OnNavigatedListener {
        fun onNavigated(controller: NavController, destination: NavDestination)
    }

    private class Entry(val destination: FragmentNavigator.Destination, val serial: Int) {
        val name get() = serial.toString()
    }

    private var graph: NavGraph? = null
    private var navigator: FragmentNavigator? = null
    private val backStack = ArrayList<Entry>()
    private val listeners = ArrayList<OnNavigatedListener>()
    private var nextSerial = 0

    val currentDestination: NavDestination?
        get() = backStack.lastOrNull()?.destination

    /** Called at once with the current destination, if there is one, then after each change. */
    fun addOnNavigatedListener(listener: OnNavigatedListener) {
        listeners.add(listener)
        currentDestination?.let { listener.onNavigated(this, it) }
    }

    /**
     * Runs the action [resId] of the current destination or of a graph around it; else goes to the
     * destination [resId] (a graph: its start destination).
     */
    fun navigate(resId: Int) {
        val graph = graph ?: throw IllegalStateException("NavController has no navigation graph")
        val action = (currentDestination ?: graph).withParents().mapNotNull { it.actions[resId] }.firstOrNull()
        val destinationId = action?.destinationId ?: resId
        val target = if (destinationId == 0) null else graph.find(destinationId)
                ?: throw IllegalArgumentException("navigation destination ${name(resId)} is unknown to this NavController")
        var keep = backStack.size
        if (action != null && action.popUpTo != 0) {
            val popped = sizeAfterPop(action.popUpTo, action.popUpToInclusive)
            if (popped >= 0 && (popped > 0 || target != null)) keep = popped
        }
        change(keep, target?.let { it as? FragmentNavigator.Destination ?: (it as NavGraph).startScreen() })
    }

    /** Pops the current destination; false when it is the only one. */
    fun popBackStack(): Boolean {
        if (backStack.size <= 1) return false
        change(backStack.size - 1, null)
        return true
    }

    /**
     * Pops down to [destinationId] (the last entry with it, or the first entry inside that graph), and it too if [inclusive].
     * One that is not on the stack pops all but the first entry, as the early 1.0.0 alphas did.
     */
    fun popBackStack(destinationId: Int, inclusive: Boolean): Boolean {
        val keep = sizeAfterPop(destinationId, inclusive).let { if (it < 0) 1 else it }
        if (keep < 1 || keep >= backStack.size) return false
        change(keep, null)
        return true
    }

    fun navigateUp(): Boolean = popBackStack()

    /** Joins the controller to its host and reads graph [graphResId]; [saved] is what saveState gave, if the host is restored. */
    internal fun setGraph(navigator: FragmentNavigator, graphResId: Int, saved: IntArray?) {
        val graph = inflateGraph(context, graphResId)
        this.graph = graph
        this.navigator = navigator
        navigator.onExternalPop = { top ->
            val keep = if (top == null) 1 else backStack.indexOfFirst { it.name == top } + 1
            if (keep in 1 until backStack.size) {
                backStack.subList(keep, backStack.size).clear()
                dispatch()
            }
        }
        if (saved == null) {
            change(0, graph.startScreen())
        } else {
            for (i in saved.indices step 2) {
                (graph.find(saved[i]) as? FragmentNavigator.Destination)?.let { backStack.add(Entry(it, saved[i + 1])) }
            }
            nextSerial = (saved.indices step 2).map { saved[it + 1] + 1 }.maxOrNull() ?: 0
        }
    }

    /** The back stack as destination id and serial pairs, for the host's saved state. */
    internal fun saveState(): IntArray = backStack.flatMap { listOf(it.destination.id, it.serial) }.toIntArray()

    /** The back stack size that popping to [destinationId] leaves, or -1 if it is not on the stack. */
    private fun sizeAfterPop(destinationId: Int, inclusive: Boolean): Int {
        var i = backStack.indexOfLast { it.destination.id == destinationId }
        if (i < 0) i = backStack.indexOfFirst { e -> e.destination.withParents().any { it.id == destinationId } }
        return if (i < 0) -1 else if (inclusive) i else i + 1
    }

    /** Keeps the first [keep] entries, then shows [push] on top if given, and tells the listeners. */
    private fun change(keep: Int, push: FragmentNavigator.Destination?) {
        val navigator = navigator ?: throw IllegalStateException("NavController is in no NavHostFragment")
        // The first entry is the host's first fragment, without a back stack entry of its own.
        val firstPopped = maxOf(keep, 1)
        if (firstPopped < backStack.size) {
            navigator.pop(backStack[firstPopped].name, if (firstPopped > 1) backStack[firstPopped - 1].name else null)
        }
        backStack.subList(keep, backStack.size).clear()
        if (push != null) {
            val entry = Entry(push, nextSerial++)
            navigator.show(push, if (backStack.isEmpty()) null else entry.name)
            backStack.add(entry)
        }
        dispatch()
    }

    private fun dispatch() {
        val destination = currentDestination ?: return
        for (listener in listeners.toList()) listener.onNavigated(this, destination)
    }

    private fun name(resId: Int): String =
            try { context.resources.getResourceName(resId) } catch (e: Exception) { hex(resId) }
}
