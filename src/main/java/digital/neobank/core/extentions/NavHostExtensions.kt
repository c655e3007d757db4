package digital.neobank.core.extentions

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment

/**
 * Sets the graph [graphId] on this activity's nav host [navHostId] with [startDestination] as its
 * start screen; setting a graph replaces the host's back stack. The host becomes the primary navigation fragment, so
 * back (the system's and the screens' activity.onBackPressed) goes back through its graph, also where the layout holds
 * several hosts.
 */
fun FragmentActivity.navigateToGraph(navHostId: Int, graphId: Int, startDestination: Int) {
    val navController = (supportFragmentManager.findFragmentById(navHostId) as NavHostFragment).navController
    val graph = navController.navInflater.inflate(graphId)
    graph.setStartDestination(startDestination)
    navController.graph = graph
    supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(supportFragmentManager.findFragmentById(navHostId)).commit()
}
