/*
 * Holds a purchase receipt: url is required and publicId is optional.
 */
package digital.neobank.features.internetPackage

import androidx.annotation.Keep

@Keep
data class ReceiptResponse(
    val url: String,
    val publicId: String? = null,
) {
    companion object {
        /**
         * Uses "" as url.
         */
        fun empty() = ReceiptResponse("")
    }
}
