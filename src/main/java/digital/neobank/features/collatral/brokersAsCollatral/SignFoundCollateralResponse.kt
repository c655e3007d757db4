/*
 * Response giving signing status and contract type, both nullable, default null.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

@Keep
data class SignFoundCollateralResponse(
    var signingStatus: SignStatusType? = null,
    var contractType: String? = null,
)
