/*
 * A Kotlin object whose one factory builds an anonymous NavDirections carrying the settlement's
 * tracking code under the key "trackingCode".
 */
package digital.neobank.features.loans.vamino

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import digital.neobank.R

/** The settlement PIN's way on to the settlement's tracking code (AdvanceMoneyWaitForSettleInvoiceFragmentArgs' key). */
object VaminoSettlementTransactionPinFragmentDirections {

    fun actionVaminoSettlementTransactionPinFragmentToVaminoSettleInvoiceFragment2(trackingCode: String): NavDirections =
        object : NavDirections {
            // The id targets the wait-for-invoice destination, and the id, not the factory's name,
            // decides where navigation lands.
            override val actionId = R.id.action_vaminoSettlementTransactionPinFragment_to_vaminoWaitForSettleInvoiceFragment
            // A getter, so each read builds a fresh bundle from the captured tracking code.
            override val arguments: Bundle
                get() = bundleOf("trackingCode" to trackingCode)
        }
}
