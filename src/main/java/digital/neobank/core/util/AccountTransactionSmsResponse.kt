/*
 * Carries a description with an optional list of account details; either may be null.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class AccountTransactionSmsResponse(
    val description: String?,
    val items: List<AccountDetailDto>?
){
    override fun toString(): String {
        return "AccountTransactionSmsResponse(description=$description, items=$items)"
    }
}
