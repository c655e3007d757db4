/*
 * Pairs a list of bank cards with a list of banks, both empty by default.
 */
package digital.neobank.features.cardToCard

import androidx.annotation.Keep
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BankDto

@Keep
data class ListBankCardDto(
    var listBankCardDto: List<BankCardDto> = emptyList(),
    var listBankDto: List<BankDto> = emptyList(),
)
