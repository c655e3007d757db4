/*
 * Records a mandate's id, AdvocacyPlanStatus, rejection reason and its created, signed and revoked
 * timestamps as nullable strings.
 */
package digital.neobank.features.advocacy

import androidx.annotation.Keep

@Keep
data class Mandate(
    var id: Long? = null,
    var status: AdvocacyPlanStatus? = null,
    var rejectionReason: String? = null,
    var createdAt: String? = null,
    var signedAt: String? = null,
    var revokedAt: String? = null
)
