/*
 * Holds epnId, promissoryTreasuryId and an EPNStatusType status; all default to null, so each may
 * be missing.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType

@Keep
data class SettleEpnRequestResponse(
    val epnId: String? = null,
    val promissoryTreasuryId: String? = null,
    val statusType: EPNStatusType? = null,
)
