/*
 * Holds one reject reason with its text and flags; only checked is mutable, and it defaults to
 * false.
 */
package digital.neobank.features.profile.document.drugStore

import androidx.annotation.Keep

@Keep
data class GetReceiptRejectReasonItemResponse(
    val text: String? = null,
    val userEditable: Boolean? = null,
    var checked: Boolean? = false
)
