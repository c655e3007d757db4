package digital.neobank.features.broker

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The failed request's invoice arguments (BrokerUnSuccessfulInvoice): the request's id and its
 * action type's name (ISSUE or CANCEL); either may be absent.
 */
data class BrokerUnSuccessfulInvoiceArgs(val requestId: String?, val actionType: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrokerUnSuccessfulInvoiceArgs =
            BrokerUnSuccessfulInvoiceArgs(bundle.getString("requestId"), bundle.getString("actionType"))
    }
}
