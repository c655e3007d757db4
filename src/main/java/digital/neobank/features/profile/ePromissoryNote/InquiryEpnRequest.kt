/*
 * Names an EPN id with the role and client type to inquire on; all nullable.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class InquiryEpnRequest(
    val clientType: ClientType? = null,
    val epnId: String? = null,
    val roleType: RoleType? = null
)
