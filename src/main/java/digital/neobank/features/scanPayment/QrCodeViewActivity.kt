package digital.neobank.features.scanPayment

import androidx.navigation.Navigation.findNavController
import digital.neobank.platform.BaseActivity
import digital.neobank.R
import qd.ActivityQrCodeViewBinding

/**
 * Hosts the QR view and edit screens in navHostFragment.
 */
class QrCodeViewActivity : BaseActivity<ActivityQrCodeViewBinding>() {
    override fun inflateLayout(): ActivityQrCodeViewBinding =
        ActivityQrCodeViewBinding.inflate(layoutInflater)

    /**
     * Up navigation goes through the nav graph, so the edit screen returns to the view screen.
     */
    override fun handleNavigateUp(): Boolean {
        val navController = findNavController(this, R.id.navHostFragment)
        return navController.navigateUp()
    }

}
