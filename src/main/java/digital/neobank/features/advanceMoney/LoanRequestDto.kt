/*
 * Carries just the numeric id of the requested loan product.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class LoanRequestDto(val productId: Long)
