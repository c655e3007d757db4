/*
 * Shows the delivery stage of an open-account follow-up, filling its text fields from the account
 * passed in the nav arguments. From here the user can open the delivery tracking link, go to
 * account activation, or go to the renew-card request screen, which receives the same account. The
 * back arrow navigates to the home destination through the nav graph instead of popping the back
 * stack.
 */
package digital.neobank.features.followAccounts

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.FollowOpenAccountDeliveryBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.openLink
import digital.neobank.core.extentions.setEnabledSelected
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class FollowOpenAccountDeliveryFragment : BaseFragment<FollowAccountsViewModel, FollowOpenAccountDeliveryBinding>() {
    /**
     * The account argument is nullable here, and bindDeliveryDetails handles the null case.
     */
    private val navArgs: FollowOpenAccountDeliveryFragmentArgs by navArgs()

    override fun getLeftIconRes(): Int = R.drawable.ic_new_arrow_left

    override fun getRightIconRes(): Int = 0

    override fun handleLeftClick() {
        super.handleLeftClick()
        // The left icon always leads to the home action, whatever is on the back stack.
        Navigation.findNavController(requireView()).navigate(R.id.action_to_newHomeFragment)
    }

    override fun inflateBinding(): FollowOpenAccountDeliveryBinding = FollowOpenAccountDeliveryBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.confirm_follow), backgroundColor = R.color.white)

        val account = navArgs.account
        bindDeliveryDetails(account)
    }

    private fun bindDeliveryDetails(account: GetLastOpenAccountResponse?) {
        // With no account, nothing is bound: the texts keep their layout values and no click
        // listeners are attached.
        if (account == null) return

        // A null or empty post date falls back to the fourth-step label.
        binding.fourthText.text = if (account.deliveryToPostDate.isNullOrEmpty())
            getString(R.string.forth_step)
        else account.deliveryToPostDate

        binding.eighthText.text = account.createDate
        // If either cardDesignInfo or its persianTitle is null, the text is cleared to an empty
        // string.
        binding.secondText.text = account.cardDesignInfo?.persianTitle ?: ""
        binding.tvDeliveryTrackingUrl.setOnDebouncedClickListener {
            openTrackingUrl(account)
        }
        // A null renew flag counts as false. The click listener below is still attached.
        binding.btnNewRenewCardAllow.setEnabledSelected(account.isNewRenewCardAllowed ?: false)
        binding.btnActiveAccount.setOnDebouncedClickListener {
            navigateToActiveAccount()
        }
        binding.btnNewRenewCardAllow.setOnDebouncedClickListener {
            onRenewRequestAction(account)
        }
    }

    private fun onRenewRequestAction(account: GetLastOpenAccountResponse) {
        navigateToRenewRequest(account)
    }

    private fun navigateToRenewRequest(account: GetLastOpenAccountResponse) {
        // The generated directions carry the whole account into the renew request screen.
        val directions = FollowAccountsDirections.actionToRenewRequestScreen(account)
        Navigation.findNavController(requireView()).navigate(directions)
    }

    private fun openTrackingUrl(account: GetLastOpenAccountResponse) {
        // With no tracking URL, the click does nothing.
        account.deliveryTrackingUrl?.let {
            requireActivity().openLink(it)
        }
    }

    private fun navigateToActiveAccount() {
        Navigation.findNavController(requireView()).navigate(R.id.action_to_activeAccountFragment)
    }
}
