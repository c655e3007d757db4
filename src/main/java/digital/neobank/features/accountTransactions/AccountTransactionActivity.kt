package digital.neobank.features.accountTransactions

import android.os.Bundle
import androidx.navigation.findNavController
import app.ui.binding.FragmentHostBinding5
import digital.neobank.platform.BaseViewModelActivity
import resources.ResourceIds2

class AccountTransactionActivity : BaseViewModelActivity<AccountTransactionViewModel, FragmentHostBinding5>() {
    override fun Y0(): Boolean {
        // Returns the Boolean from z0 on the controller of the nav host fragment, with no further
        // handling.
        return findNavController(ResourceIds2.navHostFragment).navigateUp()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun getViewBinding(): FragmentHostBinding5 {
        return FragmentHostBinding5.inflate(layoutInflater)
    }
}
