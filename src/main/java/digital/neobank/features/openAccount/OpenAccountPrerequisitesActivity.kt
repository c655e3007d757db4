package digital.neobank.features.openAccount

import androidx.navigation.Navigation
import digital.neobank.R
import ki.BaseActivity
import ug.OpenAccountPrerequisitesBinding
import uh.OpenAccountAddressTypeSelectionViewModel

class OpenAccountPrerequisitesActivity : BaseActivity<OpenAccountAddressTypeSelectionViewModel, OpenAccountPrerequisitesBinding>() {
    override fun inflateBinding() = OpenAccountPrerequisitesBinding.inflate(layoutInflater)

    /**
     * Handle navigation like default android back
     **/
    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.navHostFragment).navigateUp()
    }
}
