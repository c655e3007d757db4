package digital.neobank.features.broker

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The waiting invoice's arguments, as BrokerCancellationOtpFragmentDirections writes them: the
 * request's id, and whether leaving the screen finishes the activity (false when not given).
 */
data class BrokerWaitingInvoiceFragmentArgs(val id: String?, val shouldFinish: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BrokerWaitingInvoiceFragmentArgs {
            bundle.classLoader = BrokerWaitingInvoiceFragmentArgs::class.java.classLoader
            require(bundle.containsKey("id")) { "Required argument \"id\" is missing and does not have an android:defaultValue" }
            return BrokerWaitingInvoiceFragmentArgs(bundle.getString("id"), bundle.getBoolean("shouldFinish", false))
        }
    }
}
