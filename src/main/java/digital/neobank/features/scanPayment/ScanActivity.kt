package digital.neobank.features.scanPayment

import androidx.navigation.Navigation.findNavController
import digital.neobank.platform.BaseActivity
import digital.neobank.R
import qd.ActivityScanBinding

/**
 * Hosts the scan flow in navHostFragment.
 */
class ScanActivity : BaseActivity<ActivityScanBinding>() {

    override fun inflateLayout(): ActivityScanBinding =
        ActivityScanBinding.inflate(layoutInflater)

    /**
     * Up is passed to the nav graph; false means there is nothing to go back to.
     */
    override fun handleNavigateUp(): Boolean {
        val navController = findNavController(this, R.id.navHostFragment)
        return navController.navigateUp()
    }
}
