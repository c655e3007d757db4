/*
 * Wraps the list of status-type entries, each with a position and two labels.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class GuaranteeStatusTypeListResponse(
    val statusTypes: List<GuaranteeStatusTypes>
)
