/*
 * Carries a bill id and a navigatedUp flag to the bill details. arguments builds a fresh Bundle on
 * each read, so a flag set after the action is created still gets in.
 */
package digital.neobank.features.billPaymentNew

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.neobank.R

/** The water and municipal bills' action, as Safe Args would write it: the inquired bill's details. */
object BillPaymentNewNotHotBillingFragmentDirections {
    fun actionBillPaymentNotHotBillingFragmentToBillPaymentBillDetailsFragment(billId: String?) = ActionToBillDetails(billId)

    class ActionToBillDetails(private val billId: String?) : NavDirections {
        private var navigatedUp = false

        // Returns this for chaining. navigatedUp stays false unless this is called.
        fun setNavigatedUp(navigatedUp: Boolean): ActionToBillDetails {
            this.navigatedUp = navigatedUp
            return this
        }

        override val actionId: Int = R.id.actionBillPaymentNotHotBillingFragmentToBillPaymentBillDetailsFragment
        override val arguments: Bundle
            get() = Bundle().apply { putString("billId", billId); putBoolean("navigatedUp", navigatedUp) }
    }
}
