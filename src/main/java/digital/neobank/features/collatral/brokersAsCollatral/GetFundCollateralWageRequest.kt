/*
 * Holds a single nullable userAccountID string for a wage request.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

@Keep
data class GetFundCollateralWageRequest(

    var userAccountID: String?,

    )
