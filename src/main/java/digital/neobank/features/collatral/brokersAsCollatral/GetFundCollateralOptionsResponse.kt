/*
 * Holds the collateral amount, descriptions, error text and a titled option list; options default
 * to an empty list, the rest to null.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

@Keep
data class GetFundCollateralOptionsResponse(
    var collateralAmount: Long? = null,
    var descriptions: List<String>? = null,
    val errorDescription: String? = null,
    val fundCollateralOptionsTitle: String? = null,
    var fundCollateralOptions: List<FundCollateralOption>? = listOf(),
)
