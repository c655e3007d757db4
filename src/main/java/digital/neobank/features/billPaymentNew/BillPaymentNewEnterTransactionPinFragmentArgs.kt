package digital.neobank.features.billPaymentNew

import android.os.Bundle
import androidx.navigation.NavArgs

/** The transaction PIN's argument, as Safe Args would write it: the submitted payment's id. */
data class BillPaymentNewEnterTransactionPinFragmentArgs(val transactionId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BillPaymentNewEnterTransactionPinFragmentArgs(bundle.getString("transactionId"))
    }
}
