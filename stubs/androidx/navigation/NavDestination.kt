// Stand-in for androidx.navigation (pre-1.0, on support-library fragments), written from the
// app's calls: the destinations of a navigation graph, their actions, and the reading of the
// graphs in res/navigation (<navigation>, <fragment>, <action>, <include>).
package androidx.navigation

import android.content.Context
import android.content.res.XmlResourceParser
import android.util.Xml
import androidx.navigation.fragment.FragmentNavigator
import com.ralmefen.intercom.R
import org.xmlpull.v1.XmlPullParser

/** A place in a graph: a screen (FragmentNavigator.Destination) or a graph of them. */
open class NavDestination internal constructor(val id: Int) {
    internal var parent: NavGraph? = null
    internal val actions = HashMap<Int, NavAction>()

    /** This destination and the graphs around it, innermost first. */
    internal fun withParents(): Sequence<NavDestination> = generateSequence(this) { it.parent }
}

/** An <action>: where it leads (0: nowhere, it only pops) and what it pops first. */
internal class NavAction(val destinationId: Int, val popUpTo: Int, val popUpToInclusive: Boolean)

internal class NavGraph(id: Int, val startDestination: Int) : NavDestination(id) {
    val children = ArrayList<NavDestination>()

    fun add(child: NavDestination) {
        child.parent = this
        children.add(child)
    }

    /** This graph or the destination with [id] anywhere inside it. */
    fun find(id: Int): NavDestination? {
        if (id == this.id) return this
        for (child in children) {
            val found = if (child is NavGraph) child.find(id) else child.takeIf { it.id == id }
            if (found != null) return found
        }
        return null
    }

    /** The screen that going to this graph shows: its start destination, followed into nested graphs. */
    fun startScreen(): FragmentNavigator.Destination {
        val start = children.firstOrNull { it.id == startDestination }
                ?: throw IllegalStateException("graph ${hex(id)} has no start destination ${hex(startDestination)}")
        return start as? FragmentNavigator.Destination ?: (start as NavGraph).startScreen()
    }
}

internal fun hex(resId: Int): String = "0x" + Integer.toHexString(resId)

/** Reads the graph res/navigation/[resId] with its nested and included graphs. */
internal fun inflateGraph(context: Context, resId: Int): NavGraph {
    val parser = context.resources.getXml(resId)
    try {
        while (parser.next() != XmlPullParser.START_TAG) Unit
        val graph = readElement(context, parser)
        return graph as? NavGraph ?: throw IllegalArgumentException("the root of a navigation graph must be <navigation>")
    } finally {
        parser.close()
    }
}

/** Reads the element at the parser's START_TAG up to its END_TAG; null for what is no destination. */
private fun readElement(context: Context, parser: XmlResourceParser): NavDestination? {
    val res = context.resources
    val attrs = Xml.asAttributeSet(parser)
    val destination: NavDestination? = when (parser.name) {
        "navigation", "fragment" -> {
            val a = res.obtainAttributes(attrs, R.styleable.NavDestination)
            val id = a.getResourceId(R.styleable.NavDestination_android_id, 0)
            val d = if (parser.name == "navigation") {
                NavGraph(id, a.getResourceId(R.styleable.NavDestination_startDestination, 0))
            } else {
                val name = a.getString(R.styleable.NavDestination_android_name)
                        ?: throw IllegalArgumentException("<fragment> ${hex(id)} has no android:name")
                FragmentNavigator.Destination(id, if (name.startsWith(".")) context.packageName + name else name)
            }
            a.recycle()
            d
        }
        "include" -> {
            val a = res.obtainAttributes(attrs, R.styleable.NavInclude)
            val graph = inflateGraph(context, a.getResourceId(R.styleable.NavInclude_graph, 0))
            a.recycle()
            graph
        }
        else -> null
    }
    val depth = parser.depth
    while (true) {
        val type = parser.next()
        if (type == XmlPullParser.END_DOCUMENT || type == XmlPullParser.END_TAG && parser.depth == depth) break
        if (type != XmlPullParser.START_TAG) continue
        if (parser.name == "action" && destination != null) {
            val a = res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.NavAction)
            destination.actions[a.getResourceId(R.styleable.NavAction_android_id, 0)] = NavAction(
                    a.getResourceId(R.styleable.NavAction_destination, 0),
                    a.getResourceId(R.styleable.NavAction_popUpTo, 0),
                    a.getBoolean(R.styleable.NavAction_popUpToInclusive, false))
            a.recycle()
        }
        // Nested destinations join the graph; an action's own children and <argument>s are passed over.
        val child = readElement(context, parser)
        if (child != null && destination is NavGraph) destination.add(child)
    }
    return destination
}
