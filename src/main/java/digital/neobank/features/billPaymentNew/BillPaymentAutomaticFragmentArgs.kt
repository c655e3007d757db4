package digital.neobank.features.billPaymentNew

import android.os.Bundle
import androidx.navigation.NavArgs

/** The automatic payment's arguments, as Safe Args would write them: whether the payments history opened it, and the bill's automatic payment as JSON. */
data class BillPaymentAutomaticFragmentArgs(val fromHistory: Boolean, val autoBillPaymentDetails: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BillPaymentAutomaticFragmentArgs(
            bundle.getBoolean("fromHistory", false), bundle.getString("autoBillPaymentDetails")
        )
    }
}
