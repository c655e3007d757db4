/*
 * Groups a user's request history into advance-money requests and three loan lists by settlement
 * state. Each list defaults to null when absent.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class UserRequestHistoryResponse(

    val advanceMoneyRequests: List<AdvanceMoneyResponseInfo>? = null,

    val noSettledLoans: List<LoanResponseInfo>? = null,

    val settledLoans: List<LoanResponseInfo>? = null,

    val waitingForSettledLoans: List<LoanResponseInfo>? = null
)
