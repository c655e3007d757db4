/*
 * Pairs a password-match token with a new transaction PIN, both strings.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class ResetTransactionPinWithPasswordRequestDto(
    val passwordMatchToken: String,
    val newTransactionPin: String
)
