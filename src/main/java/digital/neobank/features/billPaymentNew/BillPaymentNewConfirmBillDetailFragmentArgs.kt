package digital.neobank.features.billPaymentNew

import android.os.Bundle
import androidx.navigation.NavArgs

/** The confirmation's arguments, as Safe Args would write them: the bill to pay and the chosen source. */
data class BillPaymentNewConfirmBillDetailFragmentArgs(val billPrePayModel: BillPrePayModel?, val selectedSourceId: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BillPaymentNewConfirmBillDetailFragmentArgs(
            bundle.getParcelable("billPrePayModel"), bundle.getString("selectedSourceId")
        )
    }
}
