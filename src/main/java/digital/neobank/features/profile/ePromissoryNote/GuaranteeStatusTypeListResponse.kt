/*
 * Carries the list of GuaranteeStatusTypes descriptors returned in one response.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class GuaranteeStatusTypeListResponse(
    val statusTypes: List<GuaranteeStatusTypes>
)
