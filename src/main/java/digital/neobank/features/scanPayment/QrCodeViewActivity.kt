/*
 * Hosts the QR code screens inside navHostFragment. The toolbar's Up action goes to that host's
 * NavController, and the activity returns the result of its navigateUp, which is false when there
 * is nothing to go up to.
 */
package digital.neobank.features.scanPayment

import androidx.navigation.Navigation.findNavController
import digital.neobank.platform.BaseActivity
import digital.neobank.R
import digital.neobank.databinding.ActivityQrCodeViewBinding

class QrCodeViewActivity : BaseActivity() {
    override fun createBinding(): ActivityQrCodeViewBinding =
        ActivityQrCodeViewBinding.inflate(layoutInflater)

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(this, R.id.navHostFragment)
        return navController.navigateUp()
    }

}
