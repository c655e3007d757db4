package digital.neobank.features.broker

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import digital.neobank.R

/** Directions out of a fund's contract, as Safe Args would write them (this build runs no Safe Args). */
object BrokerContractFragmentDirections {
    private class WithArgs(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /** To the registry's code that confirms the customer's record for the fund. */
    fun actionToBrokerSejamOtpFragment(fundDsCode: String): NavDirections =
        WithArgs(R.id.action_brokerContractFragment_to_brokerSejamOtpFragment, bundleOf("fundDsCode" to fundDsCode))
}
