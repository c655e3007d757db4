package digital.neobank.features.accountTransactionReportExport

import android.content.Intent
import app.ui.binding.FragmentHostBinding5
import digital.neobank.platform.BaseViewModelActivity

class AccountTransactionsReportExportActivity :
    BaseViewModelActivity<AccountTransactionReportViewModel, FragmentHostBinding5>() {

    override fun createBinding(): FragmentHostBinding5 =
        FragmentHostBinding5.inflate(layoutInflater)

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleIntent(intent)
    }

    // Passes the outcome of a wallet top-up deep link on to the view model.
    private fun handleIntent(intent: Intent?) {
        val data = intent?.data

        if (data != null && data.toString().startsWith("sampleapp://txn-report-charge-wallet-topup")) {
            val success = intent?.data?.getBooleanQueryParameter("success", false)
            viewModel.setValidationPassed(success)
        }
    }
}
