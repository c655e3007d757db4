/*
 * Holds the fields returned for a created collateral contract, each nullable with a null default
 * so any absent value stays null. Unlike the request, collateralAmount here is a Double.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

@Keep
data class CreateCollateralContractResponse(
    var fundCollateralId: String? = null,
    var fundName: String? = null,
    var fundNameSuffix: String? = null,
    var units: Long? = null,
    var collateralAmount: Double? = null,
    var date: String? = null,
    var reason: String? = null,
    var organizationName: String? = null,
    var status: String? = null,
    var organizationSupportingNumber: String? = null
)
