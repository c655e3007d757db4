/*
 * Builds the action from the other bills form to a bill's details. arguments creates a fresh
 * Bundle on each read, holding the bill id and the fromInquiry flag.
 */
package digital.neobank.features.billPaymentNew

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.neobank.R

/** The other bills form's action, as Safe Args would write it: the inquired bill's details. */
object BillFormDirections {
    fun actionBillFormScreenToBillDetails(billId: String?) = ActionBillFormScreenToBillDetails(billId)

    class ActionBillFormScreenToBillDetails(private val billId: String?) : NavDirections {
        private var fromInquiry = false

        // Returns the same instance so the flag can be chained after
        // actionBillFormScreenToBillDetails. If it is never called, fromInquiry stays false.
        fun setFromInquiry(fromInquiry: Boolean): ActionBillFormScreenToBillDetails {
            this.fromInquiry = fromInquiry
            return this
        }

        override val actionId: Int = R.id.actionBillFormScreenToBillDetails
        override val arguments: Bundle
            get() = Bundle().apply { putString("billId", billId); putBoolean("fromInquiry", fromInquiry) }
    }
}
