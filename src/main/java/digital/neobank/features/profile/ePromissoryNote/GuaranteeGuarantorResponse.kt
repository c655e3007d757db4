/*
 * Holds one page of GuaranteeGuarantorItem records plus total element and page counts.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class GuaranteeGuarantorResponse(
    val items: List<GuaranteeGuarantorItem>,
    val totalElements: Int,
    val totalPages: Int
)
