/*
 * Hosts the bill payment screens in a bare linear root layout. It passes an optional account id
 * from the launching intent to BillPaymentViewModel.
 */
package digital.neobank.features.billPayment

import android.os.Bundle
import app.ui.binding.RootLinearBinding
import digital.neobank.platform.BaseViewModelActivity

class BillPaymentActivity : BaseViewModelActivity<BillPaymentViewModel, RootLinearBinding>() {
    /**
     * No start-up or late-init work is needed here.
     */
    override fun onStartUp() {
    }

    override fun onLateInit() {
    }

    override fun createBinding(): RootLinearBinding =
        RootLinearBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val accountId = intent.getStringExtra("EXTRA_BILL_ACCOUNT_ID")
        // The update runs only when the extra is present; if it is missing, the view model is not
        // called.
        accountId?.let { viewModel.updateAccountId(accountId) }
    }
}
