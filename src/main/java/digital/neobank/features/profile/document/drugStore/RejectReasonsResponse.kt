/*
 * Response holding an optional ReceiptRejectResponse status, null by default.
 */
package digital.neobank.features.profile.document.drugStore

import androidx.annotation.Keep

@Keep
data class RejectReasonsResponse(val status: ReceiptRejectResponse? = null)
