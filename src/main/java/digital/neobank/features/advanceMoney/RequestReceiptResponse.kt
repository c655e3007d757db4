/*
 * Carries a receipt's transaction id and URL, both optional and null by default.
 */
package digital.neobank.features.advanceMoney

import androidx.annotation.Keep

@Keep
data class RequestReceiptResponse(
    val transactionId: String?=null,
    val url: String?=null,
)
