/*
 * Describes a guarantee request: whether it is approved, its creation date, names and user ids of
 * guarantor and requester, its own id, the issuer note request id, and an optional status.
 */
package digital.neobank.features.profile.newEPromissoryNote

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
    companion object {
        /**
         * Returns a placeholder where approved is false, every string is empty and the status is
         * null.
         */
        fun createEmpty(): UpdateRequestForGuaranteeGuarantorResponse =
            UpdateRequestForGuaranteeGuarantorResponse(
                false,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                null
            )
    }
}
