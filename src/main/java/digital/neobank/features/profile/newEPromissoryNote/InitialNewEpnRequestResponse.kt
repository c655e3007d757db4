/*
 * Response model in which every field is nullable and defaults to null, so any subset can be
 * supplied. It is a plain class, so it has no generated equals, hashCode or copy.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
class InitialNewEpnRequestResponse(
    val agentBank: AgentBank? = null,
    val createDate: String? = null,
    val deviceId: Long?=null,
    val deviceUniqueId: String? = null,
    val dueDate: String? = null,
    val epnType: EpnType?=null,
    val hashAlgorithmType: String? = null,
    val id: String?=null,
    val guarantorUserData: InterestedPartyData? = null,
    val issuerUserData: InterestedPartyData?=null,
    val promissoryDescription: String? = null,
    val promissoryDigestContent: String? = null,
    val requestType: String? = null,
    val statusType: StatusType? = null,
    val treasuryId: String? = null,
    val userId: Long? =null
)
