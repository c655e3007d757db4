/*
 * Hosts the points screens: once the base activity has run its own startup, the activity attaches
 * their navigation graph to the nav host. It then checks whether it was opened from a
 * loyalty-history notification, and if so asks the shared view model to load the paged history.
 */
package digital.neobank.features.pointingSystem

import digital.neobank.R
import android.os.Bundle
import androidx.navigation.Navigation
import digital.neobank.databinding.ActivityPointingSystemBinding
import digital.neobank.features.newPointingSystem.PointingSystemViewModel
import digital.neobank.platform.BaseViewModelActivity

class PointingSystemActivity : BaseViewModelActivity<PointingSystemViewModel, ActivityPointingSystemBinding>() {
    private fun openLoyaltyHistoryIfRequested() {
        val action = handleNotificationIntent()
        // The safe call makes a missing notification action, or any other action type, skip the
        // history load.
        if (action?.actionType == "loyalty-history") {
            viewModel.loadPagedHistory()
        }
    }
    override fun createBinding(): ActivityPointingSystemBinding = ActivityPointingSystemBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // findNavController searches the activity's views for R.id.nav_host_fragment, so the
        // layout holding that host must be attached before this call.
        Navigation.findNavController(this, R.id.nav_host_fragment).setGraph(R.navigation.pointing_system_nav_graph)
        openLoyaltyHistoryIfRequested()
    }
}
