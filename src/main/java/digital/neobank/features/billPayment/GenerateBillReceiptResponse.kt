/*
 * Wraps a single nullable url string for a bill receipt.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class GenerateBillReceiptResponse(
    val url : String? = null
)
