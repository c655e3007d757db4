/*
 * Lists the reasons a card renewal was rejected and lets the user start a new renewal for that
 * card. The reasons are read from renewCardReviewComments on the account in the nav arguments and
 * fed to an OpenAccountMapper adapter. The single visible button hands the account's cardId to the
 * navigator. The close icon acts as a back press.
 */
package digital.neobank.features.followAccounts

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ButtonListBinding
import digital.neobank.core.extentions.setOnDebouncedClickListener
import digital.neobank.features.openAccount.GetLastOpenAccountResponse
import digital.neobank.features.openAccount.OpenAccountMapper
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.platform.BaseFragment
import digital.neobank.R

class FollowOpenAccountRejectedRenewCardReasonsFragment : BaseFragment<OpenAccountViewModel, ButtonListBinding>() {
    private val navArgs: FollowOpenAccountRejectedRenewCardReasonsFragmentArgs by navArgs()

    override fun inflateBinding(): ButtonListBinding = ButtonListBinding.inflate(layoutInflater)

    /**
     * No left icon is shown; only the right close icon acts.
     */
    override fun getLeftIconRes() = 0

    override fun getRightIconRes() = R.drawable.ic_new_close

    override fun handleRightClick() {
        activity?.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.renew_card_rejection_reasons), Gravity.RIGHT)

        // The account argument must be present; the !! throws if it is missing.
        val account = navArgs.account!!
        bindReviewReasons(account)
        binding.primaryButton.setText(R.string.renewCardTitle)
        // Only the primary button is used, so the secondary button is hidden.
        binding.secondaryButton.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // The listener is reattached on every resume, and each call replaces the previous
        // listener.
        binding.primaryButton.setOnDebouncedClickListener {
            onRenewCardClick()
        }
    }

    private fun onRenewCardClick() {
        requestRenewCard()
    }

    private fun requestRenewCard() {
        // The account is read again from the nav arguments, so it has the same non-null
        // requirement as in onViewCreated.
        val account = navArgs.account!!
        // Without a cardId, the click does nothing.
        account.cardId?.let {
            navigator.openRenewCardAfterAccountOpen(it)
        }
    }

    private fun bindReviewReasons(account: GetLastOpenAccountResponse) {
        val adapter = OpenAccountMapper()
        binding.itemsRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.itemsRecyclerView.adapter = adapter
        binding.itemsRecyclerView.isNestedScrollingEnabled = false
        // Null reasons give an empty list.
        val reasons = account.renewCardReviewComments ?: emptyList()
        adapter.setComments(reasons)
    }
}
