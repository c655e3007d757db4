/*
 * Activity that hosts the open-account prerequisites navigation graph in navHostFragment, with its
 * view binding and view model supplied through the base class.
 */
package digital.neobank.features.openAccount

import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.platform.BaseViewModelActivity as BaseActivity
import digital.neobank.databinding.OpenAccountPrerequisitesBinding
import digital.neobank.features.openAccount.OpenAccountViewModel as OpenAccountAddressTypeSelectionViewModel

class OpenAccountPrerequisitesActivity : BaseActivity<OpenAccountAddressTypeSelectionViewModel, OpenAccountPrerequisitesBinding>() {
    override fun createBinding() = OpenAccountPrerequisitesBinding.inflate(layoutInflater)

    /**
     * Handle navigation like default android back
     **/
    override fun onSupportNavigateUp(): Boolean {
        // Returns false when the graph has no earlier destination to move up to.
        return Navigation.findNavController(this, R.id.navHostFragment).navigateUp()
    }
}
