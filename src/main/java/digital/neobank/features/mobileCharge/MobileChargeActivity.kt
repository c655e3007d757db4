package digital.neobank.features.mobileCharge

import androidx.navigation.Navigation
import digital.neobank.platform.BaseActivity
import digital.neobank.R
import qd.ActivityMobileChargeBinding

class MobileChargeActivity : BaseActivity<ActivityMobileChargeBinding>() {

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.navHostFragment).navigateUp()
    }

    override fun inflateBinding(): ActivityMobileChargeBinding {
        return ActivityMobileChargeBinding.inflate(layoutInflater)
    }
}
