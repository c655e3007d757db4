/*
 * Describes a created advance money with its id, account, date, rates and amounts; every field
 * defaults to null, and amounts are Long, unlike the request's Double.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class CreateAdvanceMoneyResponse(
    val advanceMoneyId: String? = null,
    val bankAccountNumber: String? = null,
    val createDate: String? = null,
    val interestPercent: Float? = null,
    val penaltyPercent: Double? = null,
    val productId: String? = null,
    val requestAmount: Long? = null,
    val wageAmount: Long? = null
)
