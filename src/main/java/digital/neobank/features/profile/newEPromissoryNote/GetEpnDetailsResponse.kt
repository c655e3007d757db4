/*
 * Holds the details of a promissory note as one immutable value: amounts, due dates in two forms,
 * issuer and owner identity and contact data, status, and nested endorsement and guarantee lists.
 * Every property is nullable and defaults to null, so a partly filled instance can be built, and
 * callers must null-check each field before using it.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType

@Keep
data class GetEpnDetailsResponse(
    val agentBankName: String? = null,
    val amount: Double? = null,
    val description: String? = null,
    val dueDate: String? = null,
    val endorsements: List<GetEpnDetailsEndorsementInfoResponse>? = null,
    val englishAgentBankName: String? = null,
    val guarantees: List<GetEpnDetailsGuaranteeInfoResponse>? = null,
    val isEndorsed: Boolean? = null,
    val isGuaranteed: Boolean? = null,
    val isTransferable: Boolean? = null,
    val issuerAddress: String? = null,
    val issuerCellphone: String? = null,
    val issuerClientType: ClientType? = null,
    val issuerFullName: String? = null,
    val issuerIbanNumber: String? = null,
    val issuerIdentityNumber: String? = null,
    val ownerCellphone: String? = null,
    val ownerClientType: ClientType? = null,
    val ownerFullName: String? = null,
    val ownerIdentityNumber: String? = null,
    val paymentId: String? = null,
    val paymentPlace: String? = null,
    val persianDueDate: String? = null,
    val promissoryCreationDate: String? = null,
    val promissoryCreationTime: String? = null,
    val remainingAmount: Double? = null,
    val statusType: EPNStatusType? = null,
    val treasuryId: String? = null,
    val userIdentityNumber: String? = null
)
