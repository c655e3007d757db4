/*
 * Models one advance-money request record with its amounts, account, status and review comments;
 * every field is nullable and defaults to null, so callers may omit any of them.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class AdvanceMoneyResponseInfo(
    val advanceMoneyId: String? = null,
    val amount: Long? = null,
    val cancelable: Boolean? = null,
    val createDate: String? = null,
    val id: String? = null,
    val loanAccountNumber: String? = null,
    val loanType: TypeName? = null,
    val reviewComments: List<String>? = null,
    val statusType: String? = null,
    val wageAmount: Long? = null
)
