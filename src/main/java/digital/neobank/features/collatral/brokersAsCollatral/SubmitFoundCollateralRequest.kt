/*
 * Request body carrying an optional OTP code, null unless set.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

@Keep
data class SubmitFoundCollateralRequest(
    var otpCode: String? = null,
)
