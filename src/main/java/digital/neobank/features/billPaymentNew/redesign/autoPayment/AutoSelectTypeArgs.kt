package digital.neobank.features.billPaymentNew.redesign.autoPayment

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The automatic payment's settlement type screen's arguments, as Safe Args would write them: the saved bill's id, the
 * automatic payment's state (an AutoPaymentState name) and whether the automatic payment screen opened it.
 */
data class AutoSelectTypeArgs(val billId: String, val autoPaymentState: String, val fromAutoPayment: Boolean) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoSelectTypeArgs = AutoSelectTypeArgs(
            bundle.getString("billId").orEmpty(),
            bundle.getString("autoPaymentState").orEmpty(),
            bundle.getBoolean("fromAutoPayment", false)
        )
    }
}
