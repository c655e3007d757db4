/*
 * Carries the OTP validity time and phone number returned on submit; both may be null.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import androidx.annotation.Keep

@Keep
data class FundCollateralSubmitResponse(
    var otpValidRemainingTime: Int? = null,
    var securedPhoneNumber: String? = null
)
