package digital.neobank.features.billPaymentNew

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.neobank.R

/** The saved bills' action, as Safe Args would write it: the inquired bill's settlement, with its automatic payment as JSON. */
object BillPaymentNewBillServicesFragmentDirections {
    fun actionBSBillsFragmentToBPSettlementFragment(billId: String) = ActionBSBillsFragmentToBPSettlementFragment(billId)

    class ActionBSBillsFragmentToBPSettlementFragment(private val billId: String) : NavDirections {
        private var billAutoResponse = ""

        fun setBillAutoResponse(billAutoResponse: String): ActionBSBillsFragmentToBPSettlementFragment {
            this.billAutoResponse = billAutoResponse
            return this
        }

        override val actionId: Int = R.id.actionBSBillsFragmentToBPSettlementFragment
        override val arguments: Bundle
            get() = Bundle().apply { putString("billId", billId); putString("billAutoResponse", billAutoResponse) }
    }
}
