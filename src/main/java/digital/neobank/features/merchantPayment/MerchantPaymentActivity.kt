/*
 * Hosts the merchant payment flow inside a navigation host: the layout comes from the merchant
 * payment binding, and Up navigation goes to the controller found under navHostFragment.
 */
package digital.neobank.features.merchantPayment

import digital.neobank.platform.BaseViewModelActivity as BaseBindingActivity
import android.os.Bundle
import androidx.navigation.findNavController
import digital.neobank.R
import digital.neobank.databinding.MerchantPaymentBinding

class MerchantPaymentActivity : BaseBindingActivity<MerchantPaymentViewModel, MerchantPaymentBinding>() {
    override fun createBinding() = MerchantPaymentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupNavigation()
    }

    private fun setupNavigation() {
    }

    /**
     * Returns navigateUp's Boolean result, which is true only when the controller could move up
     * its back stack.
     */
    override fun onSupportNavigateUp() =
        findNavController(R.id.navHostFragment).navigateUp()
}
