/*
 * Holds one entry of electronic promissory note history as an immutable value that Java
 * serialization can write, so it can be passed whole between components. Every field has a
 * default, so an entry can be built from partial data, and equality and copy come from the data
 * class.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep
import java.io.Serializable
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsGuaranteeInfoResponse
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsEndorsementInfoResponse

/**
 * Keep stops code shrinking from removing or renaming these properties. Serializing succeeds only
 * if the role, status, endorsement and guarantee types are serializable too. Endorsements default
 * to an empty list, but guarantees default to null, so callers must null-check only guarantees.
 */
@Keep
data class AllEpnHistoryItems(
    val agentBankName: String? = null,
    val amount: Double? = null,
    val description: String? = null,
    val dueDate: String? = null,
    val isEndorsed: Boolean? = null,
    val isGuaranteed: Boolean? = null,
    val isTransferable: Boolean? = null,
    val issuerAddress: String? = null,
    val issuerCellphone: String? = null,
    val issuerClientType: String? = null,
    val issuerFullName: String? = null,
    val issuerIbanNumber: String? = null,
    val issuerIdentityNumber: String? = null,
    val ownerCellphone: String? = null,
    val ownerClientType: String? = null,
    val ownerFullName: String? = null,
    val ownerIdentityNumber: String? = null,
    val paymentId: String? = null,
    val persianDueDate: String? = null,
    val promissoryCreationDate: String? = null,
    val promissoryCreationTime: String? = null,
    val remainingAmount: Double? = null,
    val roleType: HovitaRoleType? = null,
    val statusType: EPNStatusType? = null,
    val treasuryId: String? = null,
    val userIdentityNumber: String? = null,
    val endorsements: List<GetEpnDetailsEndorsementInfoResponse> = emptyList(),
    val guarantees: List<GetEpnDetailsGuaranteeInfoResponse>? = null,
    val paymentPlace: String? = null
) : Serializable
