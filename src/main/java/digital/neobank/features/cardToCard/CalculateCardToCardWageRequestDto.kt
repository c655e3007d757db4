/*
 * Holds the amount, source card and destination card, all as strings, for a wage calculation.
 */
package digital.neobank.features.cardToCard

import androidx.annotation.Keep

@Keep
data class CalculateCardToCardWageRequestDto(
    val amount: String,
    val sourceCard: String,
    val destinationCard: String,
)
