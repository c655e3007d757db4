/*
 * Holds loan lists grouped by settlement state, each list holding AdvanceMoneyDto entries.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class AdvanceMoneyHitsoryListDto(
    val advanceMoneyRequests: List<AdvanceMoneyDto>,
    val noSettledLoans: List<AdvanceMoneyDto>,
    val waitingForSettledLoans: List<AdvanceMoneyDto>,
    val settledLoans: List<AdvanceMoneyDto>

)
