/*
 * Asks to enable or disable a card limit for one transaction type.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class CardTransactionLimitRequestDto(
    val enable: Boolean,
    val type: LimitTransactionType
)
