/*
 * Wraps a list of ServerBankDto values under a single items field.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class BankListResponse(
    val items: List<ServerBankDto>,
)
