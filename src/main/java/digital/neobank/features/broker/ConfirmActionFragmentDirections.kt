/*
 * Builds the navigation step from the confirm screen to the OTP screen. It carries the fund code,
 * the number of units and the amount.
 */
package digital.neobank.features.broker

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import digital.neobank.R

/** The confirm screen's way on to the request's OTP (BrokerCancellationOtpFragmentArgs' keys). */
object ConfirmActionFragmentDirections {

    fun actionBrokerConfirmActionFragmentToBrokerCancellationOtpFragment(
        fundDsCode: String?,
        numOfUnits: Long,
        amount: String?
    ): NavDirections = object : NavDirections {
        override val actionId = R.id.actionBrokerConfirmActionFragmentToBrokerCancellationOtpFragment
        // The bundle is rebuilt on each read from the values captured when the direction was made;
        // a null code or amount is stored as null.
        override val arguments: Bundle
            get() = bundleOf("fundDsCode" to fundDsCode, "numOfUnits" to numOfUnits, "amount" to amount)
    }
}
