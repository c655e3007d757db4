/*
 * Holds a receive request's fields, and amount is private, so code outside the class cannot read
 * it.
 */
package digital.neobank.features.w2wReceive

import androidx.annotation.Keep

@Keep
data class W2WReceiveRequestDto(
    private val amount: Int,
    val description: String,
    val msisdn: String,
    val requestId: String,
    val signature: String,
)
