package digital.neobank.features.accountTransactions

import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.FragmentHostBinding5
import digital.neobank.platform.BaseViewModelActivity
import digital.neobank.R

class AccountTransactionActivity : BaseViewModelActivity<AccountTransactionFilterViewModel, FragmentHostBinding5>() {
    override fun onSupportNavigateUp(): Boolean {
        // Returns the Boolean from navigateUp on the controller of the nav host fragment, with no further
        // handling.
        return findNavController(R.id.fragmentContainer).navigateUp()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's host is shared with the statement: the transactions graph is set here, with the
        // account the navigator hands in as its arguments; the host is absent while LaunchGuard blocks.
        (supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment?)?.navController
            ?.setGraph(R.navigation.account_transaction_graph, intent.extras)
    }

    override fun createBinding(): FragmentHostBinding5 {
        return FragmentHostBinding5.inflate(layoutInflater)
    }
}
