/*
 * Wraps an optional receipt URL, which defaults to null.
 */
package digital.neobank.features.broker.termDeposit

import androidx.annotation.Keep

@Keep
data class ReceiptResponse(
    val url: String? = null
)
