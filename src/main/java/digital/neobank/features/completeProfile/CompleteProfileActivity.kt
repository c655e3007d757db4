/*
 * Hosts the profile-completion screens in navHostFragment and routes the toolbar's up action to
 * that navigation controller, returning whether it could go up.
 */
package digital.neobank.features.completeProfile

import androidx.navigation.Navigation
import digital.neobank.R
import digital.neobank.databinding.ActivityCompleteProfileBinding
import digital.neobank.platform.BaseActivity

class CompleteProfileActivity : BaseActivity() {

    override fun createBinding(): ActivityCompleteProfileBinding =
        ActivityCompleteProfileBinding.inflate(layoutInflater)

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.navHostFragment).navigateUp()
    }
}
