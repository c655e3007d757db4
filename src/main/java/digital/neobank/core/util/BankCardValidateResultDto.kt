package digital.neobank.core.util

import androidx.annotation.Keep

/**
 * Result of a card number lookup: the bank, the card number and the holder's name (title).
 */
@Keep
data class BankCardValidateResultDto(
    val bankId: Long?,
    val card: String?,
    val title: String?,
    val isManageable: Boolean?,
) {
    companion object {
        fun empty() = BankCardValidateResultDto(null, "", "", false)
    }
}
