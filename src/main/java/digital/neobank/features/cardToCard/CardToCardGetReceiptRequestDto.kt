/*
 * Holds one account number string; @Keep stops code shrinking from removing or renaming it.
 */
package digital.neobank.features.cardToCard

import androidx.annotation.Keep

@Keep
data class CardToCardGetReceiptRequestDto(
    val accountNumber: String
)
