// Stand-in for androidx.navigation (pre-1.0, on support-library fragments), written from the
// app's calls: the support Fragment that layouts place to show a graph, as
// <fragment android:name="androidx.navigation.fragment.NavHostFragment" app:navGraph="@navigation/..."
// app:defaultNavHost="true"/>. With defaultNavHost it is the activity's primary navigation
// fragment, so the back key pops its back stack first and finishes the activity only when that is empty.
package androidx.navigation.fragment

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.NavHost
import com.ralmefen.intercom.R

class NavHostFragment : Fragment(), NavHost {
    private var graphResId = 0
    private var defaultNavHost = false
    private var controller: NavController? = null

    override fun getNavController(): NavController =
            controller ?: throw IllegalStateException("NavHostFragment $this is not created yet")

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        val a = context.obtainStyledAttributes(attrs, R.styleable.NavHostFragment)
        graphResId = a.getResourceId(R.styleable.NavHostFragment_navGraph, graphResId)
        defaultNavHost = a.getBoolean(R.styleable.NavHostFragment_defaultNavHost, defaultNavHost)
        a.recycle()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        val navigator = FragmentNavigator(context, childFragmentManager, id)
        val controller = NavController(context)
        this.controller = controller
        if (savedInstanceState != null) {
            // The fragment managers restore the fragments, their back stacks and the primary one.
            graphResId = savedInstanceState.getInt(KEY_GRAPH)
            controller.setGraph(navigator, graphResId, savedInstanceState.getIntArray(KEY_BACK_STACK))
        } else {
            if (defaultNavHost) requireFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit()
            controller.setGraph(navigator, graphResId, null)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply {
                id = this@NavHostFragment.id
                tag = controller
            }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_GRAPH, graphResId)
        controller?.let { outState.putIntArray(KEY_BACK_STACK, it.saveState()) }
    }

    companion object {
        private const val KEY_GRAPH = "androidx.navigation.graph"
        private const val KEY_BACK_STACK = "androidx.navigation.backStack"

        /** The controller of the NavHostFragment that holds [fragment], or of [fragment] itself if it is one. */
        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var current: Fragment? = fragment
            while (current != null) {
                if (current is NavHostFragment) return current.navController
                current = current.parentFragment
            }
            throw IllegalStateException("Fragment $fragment is not inside a NavHostFragment")
        }
    }
}
