package digital.neobank.features.accountTransactionReportExport

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FragmentHostBinding5
import digital.neobank.R
import digital.neobank.platform.BaseViewModelActivity

class AccountTransactionsReportExportActivity :
    BaseViewModelActivity<AccountTransactionReportViewModel, FragmentHostBinding5>() {

    override fun createBinding(): FragmentHostBinding5 =
        FragmentHostBinding5.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The statement's account (EXTRA_ACCOUNT_NUMBER) is the graph's accountNumber argument; the
        // host is absent while LaunchGuard blocks.
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment?)?.navController?.setGraph(
            R.navigation.account_transaction_report_graph, intent.getStringExtra("EXTRA_ACCOUNT_NUMBER")?.let { bundleOf("accountNumber" to it) })
    }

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
