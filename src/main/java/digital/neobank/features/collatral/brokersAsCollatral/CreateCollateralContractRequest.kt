/*
 * Holds the request fields for creating a collateral contract; each property is nullable and
 * defaults to null.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

@Keep
data class CreateCollateralContractRequest(
    var loanRequestId: String? = null,
    var collateralAmount: Long? = null,
    var collateralProductType: String? = null,
    var fundId: String? = null,
    var units: Long? = null
)
