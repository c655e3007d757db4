/*
 * Carries a standing order receipt as optional text and an optional URL.
 */
package digital.neobank.features.standingOrder

import androidx.annotation.Keep

@Keep
data class GenerateStandingOrderTransactionReceiptResponse(
    val textReceipt: String? = null,
    val url: String? = null,
)
