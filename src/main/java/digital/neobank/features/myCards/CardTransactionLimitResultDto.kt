/*
 * Carries the limit transaction type returned for a card, and getDefault falls back to ATM.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep

@Keep
data class CardTransactionLimitResultDto(
    val type: LimitTransactionType
) {
    companion object {
        fun getDefault(): CardTransactionLimitResultDto {
            return CardTransactionLimitResultDto(type = LimitTransactionType.ATM)
        }
    }
}
