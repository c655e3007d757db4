/*
 * Holds one guarantee request: the guarantor's and requester's names and IDs, the loan and note
 * amounts, installment terms, two optional nested issue-request responses and an optional status.
 * The companion factory builds a blank instance for places that need a non-null value.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members, which matters if
 * they are read or built by reflection.
 */
@Keep
data class GetRequestForGuaranteeResponse(
    val approved: Boolean,
    val createDate: String,
    val epnAmount: Double,
    val guarantorFirstname: String,
    val guarantorLastname: String,
    val guarantorUserId: String,
    val id: String,
    val loanAmount: Double,
    val guaranteeEpnRequest: UserSubmitIssueEpnRequestResponse?,
    val guarantorEpnRequest: UserSubmitIssueEpnRequestResponse?,
    val numberOfInstallment: Int,
    val amountOfInstallment: Double,
    val requestForGuaranteeFirstname: String,
    val requestForGuaranteeLastname: String,
    val requestForGuaranteeNationalId: String,
    val requestForGuaranteeUserId: String,
    val statusType: GuaranteeStatusType?,
    val treasuryId: String,
) {
    companion object{
        /**
         * Each call returns a new instance with every String empty, every number zero, approved
         * false and the three nullable fields null.
         */
        fun createEmpty():GetRequestForGuaranteeResponse{
            return GetRequestForGuaranteeResponse(
                approved = false,
                createDate = "",
                epnAmount = 0.0,
                guarantorFirstname = "",
                guarantorLastname = "",
                guarantorUserId = "",
                id = "",
                loanAmount = 0.0,
                guaranteeEpnRequest = null,
                guarantorEpnRequest = null,
                numberOfInstallment = 0,
                amountOfInstallment = 0.0,
                requestForGuaranteeFirstname = "",
                requestForGuaranteeLastname = "",
                requestForGuaranteeNationalId = "",
                requestForGuaranteeUserId = "",
                statusType = null,
                treasuryId = "",
            )
        }
    }
}
