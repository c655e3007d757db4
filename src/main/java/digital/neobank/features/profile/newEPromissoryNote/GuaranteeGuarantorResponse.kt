/*
 * Wraps one page of guarantee records with the total record and page counts.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class GuaranteeGuarantorResponse(
    val items: List<GuaranteeGuarantorItem>,
    val totalElements: Int,
    val totalPages: Int
)
