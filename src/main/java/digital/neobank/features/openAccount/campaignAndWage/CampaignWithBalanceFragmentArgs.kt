/*
 * Rebuilds the package screen's argument from a navigation bundle. A missing "response" entry
 * gives a null response.
 */
package digital.neobank.features.openAccount.campaignAndWage

import android.os.Bundle
import androidx.navigation.NavArgs
import digital.neobank.features.openAccount.GetConfigurationPaymentDetailsResponse

/** The package screen's argument (OpenAccountCampaignActivity passes the packages as "response"), written from its call. */
class CampaignWithBalanceFragmentArgs(val response: GetConfigurationPaymentDetailsResponse?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CampaignWithBalanceFragmentArgs {
            // The response type's class loader is set first so its parcelable class can be found
            // while it is read.
            bundle.classLoader = GetConfigurationPaymentDetailsResponse::class.java.classLoader
            @Suppress("DEPRECATION")
            return CampaignWithBalanceFragmentArgs(bundle.getParcelable("response"))
        }
    }
}
