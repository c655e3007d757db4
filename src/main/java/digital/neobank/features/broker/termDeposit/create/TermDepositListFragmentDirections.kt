package digital.neobank.features.broker.termDeposit.create

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import digital.neobank.R
import digital.neobank.features.broker.termDeposit.TermDepositAccountStatus

/**
 * Directions out of the deposit list (the graph's termDepositManagerFragment and
 * termDepositListFragment), as Safe Args would write them; this build runs no Safe Args.
 */
object TermDepositListFragmentDirections {

    class ActionToTermDepositInfo(var isInfo: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.action_termDepositListFragment_to_termDepositInfoFragment
        override val arguments: Bundle get() = bundleOf("isInfo" to isInfo)
    }

    private class WithArgs(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun actionToTermDepositInfo() = ActionToTermDepositInfo()

    fun actionToTermDepositDetails(id: Long): NavDirections =
        WithArgs(R.id.action_termDepositListFragment_to_termDepositDetailsFragment, bundleOf("id" to id))

    fun actionToTermDepositStep(status: TermDepositAccountStatus): NavDirections =
        WithArgs(R.id.action_termDepositListFragment_to_termDepositStepFragment, bundleOf("status" to status))

    /** To the registry (Sama) check that comes before a further deposit. */
    fun actionToTermDepositWithdrawal(): NavDirections =
        ActionOnlyNavDirections(R.id.action_termDepositListFragment_to_termDepositSamaCheckInquiryFragment)
}

/** The list's arguments: whether it was reached after a successful withdrawal. */
class TermDepositListFragmentArgs(val isSuccessWithdrawal: Boolean = false) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            TermDepositListFragmentArgs(bundle.getBoolean("isSuccessWithdrawal", false))
    }
}

/** The steps screen's argument: the status of the deposit it explains (none when opened for a first deposit). */
class TermDepositStepFragmentArgs(val status: TermDepositAccountStatus?) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            TermDepositStepFragmentArgs(bundle.getSerializable("status") as TermDepositAccountStatus?)
    }
}

/** The info screen's argument: opened for information only (from the list's info icon), without its open button. */
class TermDepositInfoFragmentArgs(val info: Boolean) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TermDepositInfoFragmentArgs(bundle.getBoolean("isInfo", false))
    }
}

/** The terms screen's argument: the units the customer chose. */
class TermsAndRulesFragmentArgs(val units: Long) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TermsAndRulesFragmentArgs(bundle.getLong("units"))
    }
}

/** The contract screen's argument: the units the customer chose. */
class TermDepositContractFragmentArgs(val units: Long) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = TermDepositContractFragmentArgs(bundle.getLong("units"))
    }
}

/** Directions out of the contract screen: to the transaction PIN that opens the deposit, or to the contract's PDF. */
object TermDepositContractFragmentDirections {
    fun toTransactionPin(): NavDirections =
        ActionOnlyNavDirections(R.id.action_termDepositContractFragment_to_termDepositTransactionPinFragment)

    /** To the contract's PDF (TermDepositPdfViewerFragment). */
    fun toTermDepositPdfViewer(): NavDirections = ActionOnlyNavDirections(R.id.termDepositPdfViewerAction)
}
