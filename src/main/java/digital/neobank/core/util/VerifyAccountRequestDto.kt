/*
 * Carries one non-null bank account number as a request body value.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class VerifyAccountRequestDto(
    val bankAccountNumber: String
)
