/*
 * Holds a guarantee record that links a guarantor's and a requester's names and user IDs to an
 * issuer request ID.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

@Keep
data class UpdateRequestForGuaranteeGuarantorResponse(
        val approved: Boolean,
        val createDate: String,
        val guarantorFirstname: String,
        val guarantorLastname: String,
        val guarantorUserId: String,
        val id: String,
        val issuerEpnRequestId: String,
        val requestForGuaranteeFirstname: String,
        val requestForGuaranteeLastname: String,
        val requestForGuaranteeUserId: String,
        val statusType: GuaranteeStatusType?
) {
    companion object
}
