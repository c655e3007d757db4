/*
 * Response giving fund collateral ID and status, both nullable strings.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

@Keep
data class SubmitFundCollateralWageResponse(
    var fundCollateralId: String? = null,
    var status: String? = null
)
