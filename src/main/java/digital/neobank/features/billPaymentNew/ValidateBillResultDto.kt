/*
 * Validation result with an amount, a logo URL and a type, each nullable.
 */
package digital.neobank.features.billPaymentNew

import androidx.annotation.Keep

@Keep
data class ValidateBillResultDto(val amount: Double?, val logoUrl: String?, val type: String?)
