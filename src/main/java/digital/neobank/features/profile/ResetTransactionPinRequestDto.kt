/*
 * Request body pairing an OTP with the new transaction PIN.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class ResetTransactionPinRequestDto(
        val otp: String,
        val transactionPin: String
)
