/*
 * Carries an EPN request's parties, agent bank, dates, device, digest content and status; every
 * field is nullable and defaults to null.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep
import digital.neobank.features.profile.newEPromissoryNote.EpnType

/**
 * A plain class rather than a data class, so instances get identity equality and no copy or
 * component functions.
 */
@Keep
class InitialNewEpnRequestResponse(
    val agentBank: AgentBank? = null,
    val createDate: String? = null,
    val deviceId: Long? = null,
    val deviceUniqueId: String? = null,
    val dueDate: String? = null,
    val epnType: EpnType? = null,
    val hashAlgorithmType: String? = null,
    val id: String? = null,
    val guarantorUserData: InterestedPartyData? = null,
    val issuerUserData: InterestedPartyData? = null,
    val promissoryDescription: String? = null,
    val promissoryDigestContent: String? = null,
    val requestType: String? = null,
    val statusType: StatusType? = null,
    val treasuryId: String? = null,
    val userId: Long? = null
)
