/*
 * Lists the user's term-deposit accounts with a total amount and a flag for opening new ones;
 * accounts defaults to an empty list when omitted.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class ListUserTermDepositAccountsResponse(
    val totalAmount: Long?,
    val allowedToCreateNew: Boolean?,
    val accounts: List<AccountItem> = emptyList()
) {
    override fun toString(): String {
        return "ListUserTermDepositAccountsResponse(totalAmount=$totalAmount, allowedToCreateNew=$allowedToCreateNew, accounts=$accounts)"
    }
}
