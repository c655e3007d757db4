package digital.neobank.features.billPaymentNew

import android.os.Bundle
import androidx.navigation.NavArgs

/** The bill screens' argument, as Safe Args would write it: the bill type BillPaymentNewActivity hands on ("billType"). */
data class OtherBillsFragmentArgs(val billType: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtherBillsFragmentArgs = OtherBillsFragmentArgs(bundle.getString(BILL_TYPE))
    }
}
