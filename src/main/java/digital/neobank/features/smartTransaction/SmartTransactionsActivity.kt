/*
 * Reads the source account data from the launching Intent and stores it in the shared view model
 * before any screen uses it.
 */
package digital.neobank.features.smartTransaction

import android.os.Bundle
import app.ui.binding.LinearFragmentBinding
import digital.neobank.platform.BaseViewModelActivity

class SmartTransactionsActivity :
    BaseViewModelActivity<SmartTransactionViewModel, LinearFragmentBinding>() {

    override fun createBinding() =
        LinearFragmentBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing balance becomes 0.0.
        val balance = intent.getDoubleExtra("EXTRA_BALANCE_SMART_TRANSACTIONS", 0.0)
        val accountId = intent.getStringExtra("EXTRA_ACCOUNT_ID")

        viewModel.setAmount(balance)

        // The account id is set only when the extra is present.
        accountId?.let { viewModel.setAccountId(it) }

        // Each number may be null if its extra is absent.
        viewModel.setHolderNumbers(
            intent.getStringExtra("EXTRA_ACCOUNT_NUMBER"),
            intent.getStringExtra("EXTRA_SOURCE_CARD_NUMBER"),
            intent.getStringExtra("EXTRA_SOURCE_SHEBA_NUMBER")
        )
    }
}
