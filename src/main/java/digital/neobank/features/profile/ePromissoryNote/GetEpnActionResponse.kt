/*
 * Carries the data of one electronic promissory note action: the issuer, owner and requester
 * details, amounts, dates, status values and a signed PDF URL. Every field is nullable and
 * defaults to null, so an instance can be built from any subset of values.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep
import digital.neobank.features.collatral.brokersAsCollatral.SignStatusType

/**
 * Keep stops code shrinking from removing or renaming this class and its fields, so names that are
 * looked up by reflection still match at runtime.
 */
@Keep
data class GetEpnActionResponse(
    val actionType: EpnActionType? = null,
    val agentBankName: String? = null,
    val amount: Double? = null,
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
    val settlementAmount: Double? = null
)
