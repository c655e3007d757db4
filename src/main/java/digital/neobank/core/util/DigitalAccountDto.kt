/*
 * Describes one account with its cards, balances and core status. The nullable fields may be
 * absent in the data.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class DigitalAccountDto(
    val id: Long,
    val bankId: Long?,
    val accountNumber: String,
    val bankName: String?,
    val iban: String?,
    val type: String,
    val cards: List<CardDto?>,
    val balance: Double?,
    val withdrawableBalance: Double?,
    val freezeBalance: Double?,
    val coreAccountStatus: CoreAccountStatus? = null,
    val showAccountBalanceInHomeLayout: Boolean?
) {
    companion object {
        /**
         * Builds a placeholder with id and bankId 0, empty strings, no cards, null balances,
         * status NON and a null home-layout flag. It mixes positional and named arguments.
         */
        fun empty(): DigitalAccountDto {
            return DigitalAccountDto(
                0L,
                0L,
                "",
                "",
                "",
                "",
                listOf(),
                null,
                null,
                null,
                coreAccountStatus = CoreAccountStatus.NON,
                null
            )
        }
    }
}
