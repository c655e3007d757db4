/*
 * Request data for a promissory note draft; every field is nullable, so a caller can leave any of
 * them unset.
 */
package digital.neobank.features.profile.newEPromissoryNote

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
