package digital.neobank.features.billPaymentNew

import android.os.Bundle
import androidx.navigation.NavArgs

/** The saved bill inquiry's argument, as Safe Args would write it: the saved bill. */
data class BillPaymentNewBillInquireFragmentArgs(val billDto: MyBillingResponseDto?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BillPaymentNewBillInquireFragmentArgs(bundle.getParcelable("billDto"))
    }
}
