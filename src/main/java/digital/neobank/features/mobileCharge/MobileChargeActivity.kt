/*
 * Hosts the mobile charge flow inside a navigation host, with its layout inflated through
 * ActivityMobileChargeBinding, and lets the toolbar's up action step back through that host's back
 * stack.
 */
package digital.neobank.features.mobileCharge

import androidx.navigation.Navigation
import digital.neobank.platform.BaseActivity
import digital.neobank.R
import digital.neobank.databinding.ActivityMobileChargeBinding

class MobileChargeActivity : BaseActivity() {

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.navHostFragment).navigateUp()
    }

    override fun createBinding(): ActivityMobileChargeBinding {
        return ActivityMobileChargeBinding.inflate(layoutInflater)
    }
}
