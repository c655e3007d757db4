/*
 * Reads the chosen fund option back from the navigation Bundle under "details". That is the key
 * the fund selection's direction writes it with.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import android.os.Bundle
import androidx.navigation.NavArgs

/** The fund confirmation's argument: the fund option the customer chose. */
data class ConfirmBrokerAsCollateralFragmentArgs(val details: FundCollateralOption?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmBrokerAsCollateralFragmentArgs {
            // Setting the class loader before getParcelable lets the bundle rebuild a
            // FundCollateralOption; a missing key gives null details.
            bundle.classLoader = FundCollateralOption::class.java.classLoader
            @Suppress("DEPRECATION")
            return ConfirmBrokerAsCollateralFragmentArgs(bundle.getParcelable("details"))
        }
    }
}
