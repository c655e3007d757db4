/*
 * Carries the calculated wage as one non-null Double amount.
 */
package digital.neobank.features.cardToCard

import androidx.annotation.Keep

@Keep
data class CalculateCardToCardWageResponseDto(
    val amount: Double
)
