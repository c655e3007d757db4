/*
 * A plain class, not a data class, so instances compare by identity; it holds top-up amounts, a
 * balance check and a message.
 */
package digital.neobank.features.advocacy

import androidx.annotation.Keep

@Keep
class IpgRequirement(
    val realRequiredTopUpAmount: Long? = null,
    val topUpRequiredAmount: Long? = null,
    val userBalanceEnough: Boolean? = null,
    val illegalTopUpAmountMessage: String? = null
)
