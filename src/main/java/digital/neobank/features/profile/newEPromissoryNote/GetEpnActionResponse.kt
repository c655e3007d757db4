/*
 * Holds the details of one promissory note action: the issuer, owner and requester, amounts,
 * dates, signing and status types, and a signed PDF link. It is a plain value type with only data
 * class equality, copy and toString.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep
import digital.neobank.features.collatral.brokersAsCollatral.SignStatusType
import digital.neobank.features.profile.ePromissoryNote.EpnActionType

@Keep
data class GetEpnActionResponse(
    val actionType: EpnActionType? = null,
    val agentBankName: String? = null,
    val amount: Double?  = null,
    val createDate: String? = null,
    val dueDate: String? = null,
    val epnActionId: String? = null,
    val epnReasonTitle: String? = null,
    val issuerAddress: String? = null,
    val issuerCellphone: String? = null,
    val issuerClientType: ClientType? = null,
    val issuerFullName: String? = null,
    val issuerIbanNumber: String? = null,
    val issuerIdentityNumber: String? = null,
    val multiSignedPdfUrl: String? = null,
    val ownerCellphone: String? = null,
    val ownerClientType: ClientType? = null,
    val ownerFullName: String? = null,
    val ownerIdentityNumber: String? = null,
    val persianDueDate: String? = null,
    val promissoryCreationDate: String? = null,
    val requesterFullName: String? = null,
    val requesterNationalId: String? = null,
    val signStatusType: SignStatusType? = null,
    val statusType: EpnActionStatusType? = null,
    val treasuryId: String? = null,
    val updateDate: String? = null,
    val settlementAmount: Double? = null,
)
