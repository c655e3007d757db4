/*
 * Carries a receipt url, which is null when none is given.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class RequestReceiptResponse(val url: String? = null)
