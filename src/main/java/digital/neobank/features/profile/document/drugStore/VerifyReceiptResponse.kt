/*
 * Response with an optional status and advance money id, both null by default.
 */
package digital.neobank.features.profile.document.drugStore

import androidx.annotation.Keep

@Keep
data class VerifyReceiptResponse(val status: ReceiptRejectResponse? = null, val advanceMoneyId: String? = null)
