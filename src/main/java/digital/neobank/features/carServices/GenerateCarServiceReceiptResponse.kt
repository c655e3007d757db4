/*
 * Holds one url string, which defaults to null when not given.
 */
package digital.neobank.features.carServices

import androidx.annotation.Keep

@Keep
data class GenerateCarServiceReceiptResponse(
    val url: String? = null
)
