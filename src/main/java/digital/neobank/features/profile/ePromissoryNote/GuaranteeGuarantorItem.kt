/*
 * Holds one guarantee record linking a guarantor to the user who asked for the guarantee, with
 * ids, amounts, creation date, approval flag, and a nullable status and treasury id.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed when the code is shrunk.
 */
@Keep
data class GuaranteeGuarantorItem(
    val approved: Boolean,
    val createDate: String,
    val epnAmount: Double,
    val guarantorFirstname: String,
    val guarantorLastname: String,
    val guarantorUserId: String,
    val guarantorNationalId: String,
    val loanAmount: String,
    val id: String,
    val issuerEpnRequestId: String,
    val requestForGuaranteeFirstname: String,
    val requestForGuaranteeLastname: String,
    val requestForGuaranteeUserId: String,
    val statusType: GuaranteeStatusType?,
    val treasuryId: String?
)
