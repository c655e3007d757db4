/*
 * Carries the remaining OTP validity time and a phone number, both nullable.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class BrokerCancellationOtpResponse(
    var otpValidRemainingTime: Long?,
    var securePhoneNumber: String?,
)
