/*
 * Hosts the organization contracts navigation graph and, when started with an organization title
 * extra, jumps straight to the detail screen. The graph is set in onCreate before any navigation
 * happens, and up-navigation goes to the same nav host controller.
 */
package digital.neobank.features.organizationContracts

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import digital.neobank.databinding.ActivityOrganizationContractsBinding
import digital.neobank.R
import digital.neobank.platform.BaseActivity

class OrganizationContractsActivity :
    BaseActivity() {

    override fun createBinding() = ActivityOrganizationContractsBinding.inflate(layoutInflater)

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.navHostFragment).navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val navController = Navigation.findNavController(this, R.id.navHostFragment)
        navController.setGraph(R.navigation.organization_contracts)

        // A passed organization title replaces the start screen with the detail screen
        if (intent.hasExtra("EXTRA_ORGANIZATION_TITLE")) {
            val title = intent.getStringExtra("EXTRA_ORGANIZATION_TITLE")

            // Popping the start destination first means it is not left underneath the detail
            // screen. The title may be null if the extra holds no string, and it is passed on as
            // is.
            Navigation.findNavController(this, R.id.navHostFragment).popBackStack()
            Navigation.findNavController(this, R.id.navHostFragment)
                .navigate(
                    R.id.organization_detail_screen,
                    bundleOf(
                        "organizationTitle" to title
                    )
                )
        }
    }
}
