package digital.neobank.features.billPaymentNew.redesign.payment

import android.os.Bundle
import androidx.navigation.NavDirections
import digital.neobank.R
import digital.neobank.features.billPayment.BalanceCheckRequest

/** The payment type screen's action, as Safe Args would write it: the confirmation with the request (its "request" argument). */
object BillPaymentSelectPaymentTypeFragmentDirections {
    fun actionBillPaymentSelectPaymentTypeFragmentToBillPaymentConfirmFragment(request: BalanceCheckRequest): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.action_billPaymentSelectPaymentTypeFragment_to_billPaymentConfirmFragment
            override val arguments: Bundle = Bundle().apply { putParcelable("request", request) }
        }
}
