package digital.neobank.features.myAccounts

import android.os.Bundle
import androidx.navigation.Navigation
import digital.neobank.platform.BaseActivity
import bundles.bundleOf
import digital.neobank.databinding.MyAccountsActivityBinding
import digital.neobank.R
import accounts.AccountClosingViewModel

class MyAccountsActivity : BaseActivity<AccountClosingViewModel, MyAccountsActivityBinding>() {

    override fun createBinding() = MyAccountsActivityBinding.inflate(layoutInflater)

    override fun a0(): Boolean {
        return Navigation.findNavController(this, R.id.navHostFragment).G()
    }

    override fun onCreate(saveInstanceState: Bundle?) {
        super.onCreate(saveInstanceState)
        // A deep link takes precedence, and none of the extras below are read then.
        if (findDeepLink() != null) {
            Navigation.findNavController(this, R.id.navHostFragment).I()
            Navigation.findNavController(this, R.id.navHostFragment).t(R.id.account_detail_screen, null)
        } else {
            // These extra checks are separate ifs, not alternatives. An intent carrying several
            // extras runs each block in turn, and the last navigation wins.
            if (intent.hasExtra("EXTRA_SELECT_ACCOUNT")) {
                if (intent.hasExtra("EXTRA_FILTER_DIGITAL_ACCOUNTS") && intent.getBooleanExtra(
                        "EXTRA_FILTER_DIGITAL_ACCOUNTS",
                        false
                    )
                ) {
                    // The filter is stored in the view model before navigating, so the digital
                    // account screen can read it.
                    viewModel.setFilterDigitalAccounts(true)
                    Navigation.findNavController(this, R.id.navHostFragment).I()
                    Navigation.findNavController(this, R.id.navHostFragment).s(R.id.select_digital_account_screen)
                } else {
                    Navigation.findNavController(this, R.id.navHostFragment).I()
                    Navigation.findNavController(this, R.id.navHostFragment).s(R.id.favoriteAccountListFragment)
                }
                if (intent.hasExtra("EXTRA_SELECT_ACCOUNT_TITLE")) {
                    // This throws if the extra is present but holds a null string.
                    viewModel.setSelectAccountTitle(intent.getStringExtra("EXTRA_SELECT_ACCOUNT_TITLE")!!)
                }
            }
            if (intent.hasExtra("EXTRA_SELECT_SHEBA")) {
                Navigation.findNavController(this, R.id.navHostFragment).I()
                Navigation.findNavController(this, R.id.navHostFragment).s(R.id.favoriteShebaListFragment)
                if (intent.hasExtra("EXTRA_SELECT_SHEBA_TITLE")) {
                    // The sheba title goes through the same setter as the account title.
                    viewModel.setSelectAccountTitle(intent.getStringExtra("EXTRA_SELECT_SHEBA_TITLE")!!)
                }
            }
            if (intent.hasExtra("EXTRA_SELECT_OTHER_ACCOUNT")) {
                // The flag must be present and also true to navigate. The title below is still
                // applied when it is false.
                if (intent.hasExtra("EXTRA_SELECT_OTHER_ACCOUNT") && intent.getBooleanExtra(
                        "EXTRA_SELECT_OTHER_ACCOUNT",
                        false
                    )
                ) {
                    Navigation.findNavController(this, R.id.navHostFragment).I()
                    Navigation.findNavController(this, R.id.navHostFragment).s(R.id.select_my_other_accounts_screen)
                }
                if (intent.hasExtra("EXTRA_SELECT_ACCOUNT_TITLE")) {
                    viewModel.setSelectAccountTitle(intent.getStringExtra("EXTRA_SELECT_ACCOUNT_TITLE")!!)
                }
            }
            if (intent.hasExtra("EXTRA_ACCOUNT_ID")) {
                // The default of 0 is never used because hasExtra was checked. The id is passed as
                // a string under "accountId".
                val accountId = intent.getLongExtra("EXTRA_ACCOUNT_ID", 0)
                Navigation.findNavController(this, R.id.navHostFragment).I()
                val args = bundleOf("accountId" to accountId.toString())
                Navigation.findNavController(this, R.id.navHostFragment).t(R.id.account_detail_screen, args)
            }
        }
    }
}
