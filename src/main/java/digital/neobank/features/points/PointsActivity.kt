/*
 * Shows the points feature inside an activity that uses an empty layout. After setup, each
 * liveEvent emission resets the points navigation host to its start destination. An incoming
 * notification whose action type is "loyalty-history" asks the view model to load the history
 * list.
 */
package digital.neobank.features.points

import digital.neobank.R

import android.os.Bundle

import androidx.navigation.findNavController

import app.ui.binding.EmptyLayoutBinding

import digital.neobank.platform.BaseViewModelActivity

class PointsActivity : BaseViewModelActivity<PointsViewModel, EmptyLayoutBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        markReady()
        liveEvent.observe(this) { navigateToPointsScreen() }
        handleNotificationAction()
    }

    private fun handleNotificationAction() {
        val action = handleNotificationIntent() ?: return
        // A missing notification action returns early, and any other action type is ignored.
        if (action.actionType == "loyalty-history") {
            viewModel.loadHistoryList()
        }
    }

    private fun navigateToPointsScreen() {
        val navController = findNavController(R.id.pointsNavHost)
        // The current entry is popped before the start destination is changed, and navigating to
        // the graph id then opens the graph at that start.
        navController.popBackStack()
        val pointHomeNavGraph = navController.graph
        pointHomeNavGraph.setStartDestination(R.id.pointsStartDestination)
        navController.navigate(pointHomeNavGraph.id, Bundle())
    }

    override fun createBinding(): EmptyLayoutBinding = EmptyLayoutBinding.inflate(layoutInflater)
}
