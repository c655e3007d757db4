/*
 * Wraps one nullable Long giving the remaining OTP validity time.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class BrokerSejamOtpResponse(
    var otpValidRemainingTime: Long?
)
