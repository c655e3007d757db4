/*
 * Shows the follow-up screen for a card renewal request and picks one of two layouts based on the
 * account passed in the navigation arguments. onViewCreated sets up the toolbar, compares the
 * account's status string with the enum names, and hands the matching status to showStatus.
 * showStatus then fills either the pending-verification body or the rejected header. A rejected
 * request gets a retry button that forwards the same account to the new-card step, and the close
 * icon returns to the accounts list.
 */
package digital.neobank.features.followAccounts

import digital.neobank.R
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import digital.neobank.databinding.FollowOpenAccountRenewStepBinding
import digital.neobank.core.extentions.setFormattedAmount as setAmountText
import digital.neobank.core.extentions.setAmountWithState
import digital.neobank.core.extentions.setVisible
import digital.neobank.features.openAccount.OpenAccountStatusType
import digital.neobank.features.openAccount.OpenAccountViewModel
import digital.neobank.platform.BaseFragment

class FollowOpenAccountRenewStepFragment : BaseFragment<OpenAccountViewModel, FollowOpenAccountRenewStepBinding>() {

    /**
     * Drawable handed to the toolbar as the left icon through getLeftIconRes.
     */
    private val layoutId = R.drawable.ic_toolbar_close
    /**
     * Stored as the lazy delegate itself, so the arguments are read from the fragment's bundle on
     * the first access through getAccountArgs.
     */
    private val accountArgsLazy = navArgs<FollowOpenAccountRenewStepFragmentArgs>()

    override fun inflateBinding(): FollowOpenAccountRenewStepBinding {
        return FollowOpenAccountRenewStepBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbar(getString(R.string.renew_card))
        setToolbarBackgroundColor(ContextCompat.getColor(requireContext(), R.color.toolbar_background))

        val account = getAccountArgs().account

        // The status is a plain string matched against enum names. Any other status calls nothing,
        // so neither the body nor the header container is made visible.
        if (account.statusType == OpenAccountStatusType.RENEW_CARD_WAIT_FOR_VERIFY.name) {
            showStatus(OpenAccountStatusType.RENEW_CARD_WAIT_FOR_VERIFY)
        } else if (account.statusType == OpenAccountStatusType.RENEW_CARD_REJECTED.name) {
            showStatus(OpenAccountStatusType.RENEW_CARD_REJECTED)
        }
    }

    private fun getAccountArgs(): FollowOpenAccountRenewStepFragmentArgs {
        return accountArgsLazy.value
    }

    private fun showStatus(type: OpenAccountStatusType) {
        when (type) {
            OpenAccountStatusType.RENEW_CARD_WAIT_FOR_VERIFY -> {
                binding.bodySection.container.setVisible(true)
                // A missing balance counts as 0.0, and the amount and its label show only when the
                // balance is above zero. For example, null becomes 0.0 and hides both, while
                // 1500.0 shows both.
                val balance = getAccountArgs().account.userWalletBalance ?: 0.0
                binding.bodySection.amount.setAmountWithState(balance)
                binding.bodySection.amount.setVisible(balance > 0)
                binding.bodySection.amountText.setVisible(balance > 0)
                binding.bodySection.cardTitle.text = getAccountArgs().account.cardDesignInfo?.persianTitle ?: ""
            }
            OpenAccountStatusType.RENEW_CARD_REJECTED -> {
                binding.headerSection.container.setVisible(true)
                binding.headerSection.tvCardTitle.text = getAccountArgs().account.cardDesignInfo?.persianTitle ?: ""
                // Same null-to-0.0 rule as the pending case. The three rejected-amount views share
                // one visibility test, so they appear or hide together.
                val balance = getAccountArgs().account.userWalletBalance ?: 0.0
                binding.headerSection.tvRejectedAmount.setVisible(balance > 0)
                binding.headerSection.imgRejectedAmount.setVisible(balance > 0)
                binding.headerSection.tvDescriptionRejectedAmount.setVisible(balance > 0)
                binding.headerSection.tvRejectedAmount.setAmountText(balance)
                binding.actionButton.isEnabled = true
                binding.actionButton.text = getString(R.string.renew_card_retry)
                // Reads the arguments again at click time and passes the account under the key
                // "account", which is the key the new-card destination has to read.
                binding.actionButton.setOnClickListener {
                    val bundle = bundleOf(
                        "account" to getAccountArgs().account
                    )
                    findNavController().navigate(R.id.action_to_new_card_step, bundle)
                }
            }
            else -> Unit
        }

    }

    override fun getLeftIconRes(): Int {
        return layoutId
    }

    /**
     * 0 is not a valid resource id, so no drawable is supplied for the right side of the toolbar.
     */
    override fun getRightIconRes(): Int {
        return 0
    }

    override fun handleLeftClick() {
        super.handleLeftClick()
        Navigation.findNavController(requireView()).navigate(R.id.action_to_followAccountsList)
    }
}
