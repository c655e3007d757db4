/*
 * Hosts the scan screens inside navHostFragment. The toolbar's Up action is handed to that host's
 * NavController, and the activity returns the result of its navigateUp, which is false when
 * nothing can be popped.
 */
package digital.neobank.features.scanPayment

import androidx.navigation.Navigation.findNavController
import digital.neobank.platform.BaseActivity
import digital.neobank.R
import digital.neobank.databinding.ActivityScanBinding

class ScanActivity : BaseActivity() {

    override fun createBinding(): ActivityScanBinding =
        ActivityScanBinding.inflate(layoutInflater)

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(this, R.id.navHostFragment)
        return navController.navigateUp()
    }
}
