/*
 * Hosts the internet package screens. It inflates its view binding, attaches the internet package
 * navigation graph to the navHost container, and hands the launching intent's account id to the
 * view model as the selected phone number.
 */
package digital.neobank.features.internetPackage

import digital.neobank.R

import android.os.Bundle
import androidx.navigation.Navigation
import digital.neobank.databinding.ActivityInternetPackageBinding
import digital.neobank.platform.BaseViewModelActivity

class InternetPackageActivity :
    BaseViewModelActivity<InternetPackageViewModel2, ActivityInternetPackageBinding>() {
    /**
     * Up navigation is delegated to the navHost controller, so the toolbar arrow pops destinations
     * of the graph and returns false when there is nothing left to pop.
     */
    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(
            this,
            R.id.navHost
        ).navigateUp()
    }

    override fun createBinding(): ActivityInternetPackageBinding {
        return ActivityInternetPackageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is set right after super.onCreate, so any navigateUp from onSupportNavigateUp
        // finds a controller that already has a graph.
        Navigation.findNavController(this, R.id.navHost)
            .setGraph(R.navigation.internet_package_graph)

        val intent = intent
        val extras = intent?.extras
        // With no extras, or no string under EXTRA_ACCOUNT_ID, the view model receives null.
        val accountId = if (extras != null) extras.getString("EXTRA_ACCOUNT_ID") else null
        viewModel.selectedPhoneNumber = accountId
    }

    override fun onResume() {
        super.onResume()
    }


}
