/*
 * Models a submitted issue request; every field is nullable with a null default, but its ids are
 * strings, and it adds sign response contents, an update date and a treasury id.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class UserSubmitIssueEpnRequestResponse(
    val agentBank: AgentBank? = null,
    val createDate: String? = null,
    val dueDate: String? = null,
    val epnType: EpnType? = null,
    val id: String? = null,
    val issuerUserData: InterestedPartyData? = null,
    val promissoryDescription: String? = null,
    val recipientUserData: InterestedPartyData? = null,
    val requestType: String? = null,
    val signResponseContents: List<SignResponse>? = null,
    val statusType: StatusType? = null,
    val updateDate: String? = null,
    val userId: String? = null,
    val treasuryId: String? = null
)
