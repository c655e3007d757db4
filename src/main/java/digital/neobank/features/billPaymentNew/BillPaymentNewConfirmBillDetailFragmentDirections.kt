package digital.neobank.features.billPaymentNew

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.neobank.R

/** The confirmation's action, as Safe Args would write it: the transaction PIN for the submitted payment. */
object BillPaymentNewConfirmBillDetailFragmentDirections {
    fun actionBillPaymentConfirmToTransactionPinFragment(transactionId: String?): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.actionBillPaymentConfirmToTransactionPinFragment
        override val arguments: Bundle = Bundle().apply { putString("transactionId", transactionId) }
    }
}
