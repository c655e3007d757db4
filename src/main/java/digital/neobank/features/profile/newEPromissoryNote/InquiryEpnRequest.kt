/*
 * Request body of three optional fields, each null unless given.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

@Keep
data class InquiryEpnRequest(
        val clientType: ClientType? = null,
        val epnId: String?=null,
        val roleType: RoleType?=null
)
