/*
 * Shows a follow-up screen that leads to a new card renewal and offers delivery tracking. Both
 * actions are bound in bindButtons using the account from the nav arguments. The footer text acts
 * as the tracking link, and the action button passes cardId to the navigator. The close icon acts
 * as a back press, while the back arrow navigates to home.
 */
package digital.neobank.features.followAccounts

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import app.ui.binding.ScrollContentBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.core.extentions.openLink
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class FollowOpenAccountRenewRequestFragment :
    BaseFragment<FollowAccountsViewModel, ScrollContentBinding>() {
    private val navArgs: FollowOpenAccountRenewRequestFragmentArgs by navArgs()

    override fun getLeftIconRes() = R.drawable.ic_new_arrow_left

    override fun getRightIconRes() = R.drawable.ic_new_close

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun handleLeftClick() {
        super.handleLeftClick()
        Navigation.findNavController(requireView()).navigate(R.id.action_to_newHomeFragment)
    }

    override fun inflateBinding(): ScrollContentBinding =
        ScrollContentBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The account argument must be present; the !! throws if it is missing.
        val account = navArgs.account!!
        setToolbar(getString(R.string.confirm_follow), Gravity.RIGHT, R.color.white)
        bindButtons(account)
    }

    private fun bindButtons(account: GetLastOpenAccountResponse) {
        // The footer text is repurposed as a clickable "track delivery" link.
        binding.footerText.text = getString(R.string.word_track_delivery)
        binding.actionButton.text = getString(R.string.renewCardRejectButton)
        // The action button is shown explicitly, so it is visible whatever the layout sets for it.
        binding.actionButton.visibility = View.VISIBLE
        binding.footerText.setOnDebouncedClickListener {
            onTrackingUrlClick(account)
        }
        binding.actionButton.setOnDebouncedClickListener {
            onRequestRenewClick(account)
        }
    }

    private fun onTrackingUrlClick(account: GetLastOpenAccountResponse) {
        openTrackingUrl(account)
    }

    private fun openTrackingUrl(account: GetLastOpenAccountResponse) {
        // With no tracking URL, the click does nothing.
        account.deliveryTrackingUrl?.let {
            requireActivity().openLink(it)
        }
    }

    private fun onRequestRenewClick(account: GetLastOpenAccountResponse) {
        requestRenewCard(account)
    }

    private fun requestRenewCard(account: GetLastOpenAccountResponse) {
        // Without a cardId, no renewal screen opens.
        account.cardId?.let {
            navigator.openRenewCardAfterAccountOpen(it)
        }
    }
}
