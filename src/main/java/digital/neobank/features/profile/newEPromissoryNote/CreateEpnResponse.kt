/*
 * Reply to EPN creation, giving the new note's id and status, both defaulting to null.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType

@Keep
data class CreateEpnResponse(
    val epnId: String? = null,
    val statusType: EPNStatusType? = null
)
