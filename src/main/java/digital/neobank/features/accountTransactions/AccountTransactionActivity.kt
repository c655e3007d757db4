package digital.neobank.features.accountTransactions

import android.os.Bundle
import androidx.navigation.findNavController
import app.ui.binding.FragmentHostBinding5
import digital.neobank.platform.BaseViewModelActivity
import digital.neobank.R

class AccountTransactionActivity : BaseViewModelActivity<AccountTransactionFilterViewModel, FragmentHostBinding5>() {
    override fun onSupportNavigateUp(): Boolean {
        // Returns the Boolean from navigateUp on the controller of the nav host fragment, with no further
        // handling.
        return findNavController(R.id.navHostFragment).navigateUp()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun createBinding(): FragmentHostBinding5 {
        return FragmentHostBinding5.inflate(layoutInflater)
    }
}
