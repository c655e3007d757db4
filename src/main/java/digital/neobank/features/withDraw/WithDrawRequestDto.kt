/*
 * Withdrawal request body. Only accountId is a var with a default, so it can be set after the rest
 * is built.
 */
package digital.neobank.features.withDraw

import androidx.annotation.Keep

@Keep
data class WithDrawRequestDto(
    val amount: Long,
    var accountId: String = "",
    val bankAccountId: String,
    val description: String,
    val requestId: String
)
