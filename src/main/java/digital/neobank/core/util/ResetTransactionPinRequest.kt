/*
 * Pairs a nullable account id with a required OtpLine.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

import digital.neobank.features.profile.OtpLine

@Keep
data class ResetTransactionPinRequest(
    val accountId: String?,
    val otpLine: OtpLine
)
