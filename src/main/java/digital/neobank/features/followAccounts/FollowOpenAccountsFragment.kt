package digital.neobank.features.followAccounts

import base.BaseBindingFragment
import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import followaccounts.FollowOpenAccountsViewModel
import digital.neobank.R
import extensions.setOnClick
import digital.neobank.features.mainPage.navigateSafely
import digital.neobank.databinding.FollowOpenAccountsBinding

/**
 * Entry screen for following account-opening progress; its single button leads to the steps
 * screen.
 */
class FollowOpenAccountsFragment :
    BaseBindingFragment<FollowOpenAccountsViewModel, FollowOpenAccountsBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("پیگیری افتتاح حساب")
        binding.btnFollowShortTimeAccount.setOnClick {
            view.findNavController().navigateSafely(
                R.id.action_follow_open_accounts_screen_to_follow_open_account_steps_screen
            )

        }
    }


    /**
     * The toolbar shows no menu, since menuRes is 0, and uses the back arrow as its navigation
     * icon.
     */
    override fun inflateBinding() = FollowOpenAccountsBinding.inflate(layoutInflater)
    override fun onBackClicked() {
        // Back is handed to the hosting activity, so the back stack and any activity-level
        // handling decide what happens.
        activity?.onBackPressed()
    }
    override val menuRes: Int
        get() = 0
    override val navIconRes: Int
        get() = R.drawable.ico_back
}
