/*
 * Models a signed promissory-note issue request; every field is nullable with a null default, so
 * it can be built from partial data, and totalAmount is never null.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class UserSignIssueEpnRequestResponse(
    val agentBank: AgentBank? = null,
    val createDate: String? = null,
    val deviceId: Long? = null,
    val deviceUniqueId: String? = null,
    val dueDate: String? = null,
    val epnType: EpnType? = null,
    val id: Long? = null,
    val issuerUserData: InterestedPartyData? = null,
    val promissoryDescription: String? = null,
    val recipientUserData: InterestedPartyData? = null,
    val requestType: String? = null,
    val statusType: StatusType? = null,
    val userId: Long? = null
) {
    // A rejected request has no amount; otherwise the first wage's amount is used
    val totalAmount: Double
        get() {
            // For example, a REJECTED request whose first wage is 500.0 still yields 0.0, and a
            // null epnType, empty wages or null amount also yields 0.0.
            return if (statusType == StatusType.REJECTED) {
                0.0
            } else {
                (epnType?.wages?.firstOrNull()?.amount ?: 0.0)
            }
        }
}
