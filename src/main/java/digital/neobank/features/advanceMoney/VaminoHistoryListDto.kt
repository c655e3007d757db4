/*
 * Carries four history groups as non-null lists, each holding VaminoHistoryResponse entries for
 * requests and loans alike.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class VaminoHistoryListDto(

    val advanceMoneyRequests: List<VaminoHistoryResponse>,

    val noSettledLoans: List<VaminoHistoryResponse>,

    val waitingForSettledLoans: List<VaminoHistoryResponse>,

    val settledLoans: List<VaminoHistoryResponse>
)
