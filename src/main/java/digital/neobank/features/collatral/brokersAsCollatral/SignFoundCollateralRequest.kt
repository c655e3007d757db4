/*
 * Request body carrying the user account ID, which must be supplied.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

@Keep
data class SignFoundCollateralRequest(
    var userAccountID: String,
)
