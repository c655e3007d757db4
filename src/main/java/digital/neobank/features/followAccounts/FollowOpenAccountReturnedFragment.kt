/*
 * Shows a returned open-account request using the account passed in the navigation arguments. The
 * creation date, wallet balance and card design title are bound once when the view is created, and
 * the action button asks the navigator to open the renew-card return flow. The close icon goes
 * back to the accounts list.
 */
package digital.neobank.features.followAccounts

import digital.neobank.R
import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.ui.binding.DetailScrollBinding5
import digital.neobank.core.extentions.setAmountWithState
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.platform.BaseFragment

class FollowOpenAccountReturnedFragment : BaseFragment<FollowAccountsViewModel, DetailScrollBinding5>() {

    private val navArg by navArgs<FollowOpenAccountReturnedFragmentArgs>()

    override fun inflateBinding(): DetailScrollBinding5 {
        return DetailScrollBinding5.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.return_account), backgroundColor = R.color.toolbar_background)
        val account = navArg.account
        bindResponse(account)
        binding.actionButton.setOnDebouncedClickListener {
            // Passes the fragment explicitly so the helper reaches the navigator through it.
            retryOpenAccount(account, this)
        }
    }

    private fun retryOpenAccount(response: GetLastOpenAccountResponse, fragment: FollowOpenAccountReturnedFragment) {
        // Without a renew card id, the click does nothing and the user stays on this screen.
        response.renewCardId?.let {
            fragment.navigator.openRenewCardReturn(it)
        }
    }

    private fun bindResponse(response: GetLastOpenAccountResponse) {
        binding.valueTwoText.text = response.createDate
        // A missing balance is shown as 0.0.
        binding.labelFourText.setAmountWithState(response.userWalletBalance ?: 0.0)
        // A null title leaves the text view empty.
        binding.subtitleText.text = response.cardDesignInfo?.persianTitle
    }

    override fun getLeftIconRes(): Int {
        return R.drawable.ic_toolbar_close
    }

    override fun getRightIconRes(): Int {
        return 0
    }

    override fun handleLeftClick() {
        super.handleLeftClick()
        Navigation.findNavController(requireView()).navigate(R.id.action_to_followAccountsList)
    }
}
