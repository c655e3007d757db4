/*
 * Holds a provider's collateral product amounts and title, all nullable, and is Serializable so it
 * can be written into a Bundle or Intent.
 */
package digital.neobank.features.collatral

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ProviderCollateralProductItemResponse(
        val providerProductId: String?,
        val amount: Double?,
        val creditAmount: Double?,
        val totalWageAmount: Double?,
        val title: String?
) : Serializable
