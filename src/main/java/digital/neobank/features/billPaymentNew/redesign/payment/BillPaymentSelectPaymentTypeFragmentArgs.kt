package digital.neobank.features.billPaymentNew.redesign.payment

import android.os.Bundle
import androidx.navigation.NavArgs
import digital.neobank.features.billPayment.BalanceCheckRequest

/** The payment type screen's argument, as Safe Args would write it: the balance check request the chosen mode completes. */
data class BillPaymentSelectPaymentTypeFragmentArgs(val balanceCheckRequest: BalanceCheckRequest?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BillPaymentSelectPaymentTypeFragmentArgs =
            BillPaymentSelectPaymentTypeFragmentArgs(bundle.getParcelable("balanceCheckRequest"))
    }
}
