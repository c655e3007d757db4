/*
 * Holds a bill validation result, every field nullable, kept from code shrinking.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class ValidateBillResultDto(
    val amount: Double?,
    val logoUrl: String?,
    val type: String?,
)
