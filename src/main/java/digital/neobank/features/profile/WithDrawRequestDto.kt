/*
 * Holds one withdrawal request; only accountId is mutable and has a default.
 */
package digital.neobank.features.profile

import androidx.annotation.Keep

@Keep
data class WithDrawRequestDto(
    val amount: Long,
    var accountId:String="",
    val bankAccountId: String,
    val description: String,
    val requestId: String
)
