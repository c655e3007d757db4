/*
 * Wraps a nullable list of closing reasons, so readers must handle null.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class AccountClosingReasonResponse(
    val items: List<AccountClosingReasonDto>?
)
