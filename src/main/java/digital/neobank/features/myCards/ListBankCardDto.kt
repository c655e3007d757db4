/*
 * Holds a list of bank cards and a list of banks, both defaulting to empty lists.
 */
package digital.neobank.features.myCards

import androidx.annotation.Keep
import digital.neobank.core.util.BankCardDto
import digital.neobank.core.util.BankDto

@Keep
data class ListBankCardDto(

    var listBankCardDto: List<BankCardDto> = listOf(),
    var listBankDto: List<BankDto> = listOf(),
)
