/*
 * Activity that inflates its layout through view binding and, once created, forwards the bill
 * account id from its launching intent to its BillPaymentViewModel.
 */
package digital.neobank.features.billPaymentNew.redesign

import android.os.Bundle
import digital.neobank.databinding.ActivityBillPaymentBinding
import digital.neobank.platform.BaseViewModelActivity

class BillPaymentActivity : BaseViewModelActivity<BillPaymentViewModel, ActivityBillPaymentBinding>() {
    override fun setupViews() {
        /**NO CODE HERE*/
    }

    override fun setupObservers() {
    }

    override fun inflateBinding(): ActivityBillPaymentBinding {
        return ActivityBillPaymentBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is only called when the extra is present, so without it no account id is
        // set.
        intent.getStringExtra("EXTRA_BILL_ACCOUNT_ID")?.let {
            viewModel.setBillAccountId(it)
        }
    }

}
