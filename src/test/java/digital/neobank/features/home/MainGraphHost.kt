package digital.neobank.features.home

import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import digital.neobank.R
import digital.neobank.platform.BaseActivity
import org.robolectric.Robolectric

/** The app's own activity base (LaunchGuard's dialog shows over it here) holding the main graph. */
class MainGraphHost : BaseActivity() {
    override fun createBinding(): ViewBinding = throw UnsupportedOperationException()

    companion object {
        /**
         * MainActivity's graph (its start is the home tab, HomeFragment) in a NavHostFragment, held at
         * STARTED: the tab's onResume needs MainActivity, which LaunchGuard blocks.
         */
        fun open(): NavHostFragment {
            val activity = Robolectric.buildActivity(MainGraphHost::class.java).setup().get()
            val host = NavHostFragment.create(R.navigation.nav_graph)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
                .setMaxLifecycle(host, Lifecycle.State.STARTED).commitNow()
            return host
        }
    }
}
