/*
 * Builds two actions from my bills. One adds a bill of a given type and carries that type and an
 * optional saved bill. The other opens a bill's confirmation with its identifier and its automatic
 * payment JSON.
 */
package digital.neobank.features.billPaymentNew

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.neobank.R

/** My bills' actions, as Safe Args would write them: adding a bill of the selected type, and a saved bill's confirmation. */
object BillPaymentNewMyBillingFragmentDirections {
    fun actionBillPaymentMyBillingToAddBillToMyBillingFragment(billType: String?, billDto: MyBillingResponseDto?): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.actionBillPaymentMyBillingToAddBillToMyBillingFragment
            override val arguments: Bundle = Bundle().apply { putString("billType", billType); putParcelable("billDto", billDto) }
        }

    fun actionToBillConfirmation(billIdentifier: String?) = ActionToBillConfirmation(billIdentifier)

    class ActionToBillConfirmation(private val billIdentifier: String?) : NavDirections {
        private var billAutoResponse = ""

        // Chainable. If it is never called, the confirmation receives an empty string under
        // billAutoResponse rather than a missing key.
        fun setBillAutoResponse(billAutoResponse: String): ActionToBillConfirmation {
            this.billAutoResponse = billAutoResponse
            return this
        }

        override val actionId: Int = R.id.actionToBillConfirmation
        override val arguments: Bundle
            get() = Bundle().apply { putString("billId", billIdentifier); putString("billAutoResponse", billAutoResponse) }
    }
}
