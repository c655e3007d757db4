/*
 * Carries the amount, due date, reason and other terms of a promissory note draft; every field is
 * nullable.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class EpnDraftRequest(
    val amount: Double?,
    val description: String?,
    val dueDate: String?,
    val epnReason: EpnReason?,
    val generatePromissoryDraft: Boolean?,
    val isTransferable: Boolean?,
    val paymentPlace: String?
)
