/*
 * Wraps a receipt url; empty() returns an instance with an empty url.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class ReceiptDto(val url: String) {
    companion object {
        fun empty(): ReceiptDto {
            return ReceiptDto("")
        }
    }
}
