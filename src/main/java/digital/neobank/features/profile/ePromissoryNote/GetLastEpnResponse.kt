/*
 * Holds a promissory note's amount, dates, issuer, owner and guarantor details, status enums,
 * flags and PDF URL, all nullable, in a Serializable data class.
 */
package digital.neobank.features.profile.ePromissoryNote

import androidx.annotation.Keep
import digital.neobank.features.collatral.brokersAsCollatral.SignStatusType
import java.io.Serializable

/**
 * No parameter has a default, so callers pass every argument, even null; Java serialization fails
 * at runtime if any nested field type isn't serializable.
 */
@Keep
data class GetLastEpnResponse(
    val agentBankName: String?,
    val amount: Double?,
    val createDate: String?,
    val draftGenerated: Boolean?,
    val dueDate: String?,
    val epnId: String?,
    val epnReason: EpnReason?,
    val epnReasonTitle: String?,
    val guarantor: InterestedPartyDetailsResponse?,
    val isTransferable: Boolean?,
    val issuer: InterestedPartyDetailsResponse?,
    val owner: InterestedPartyDetailsResponse?,
    val ownerClientType: ClientType?,
    val ownerClientTypeTitle: String?,
    val paymentCompleted: Boolean?,
    val promissoryMultiSignedPdfUrl: String?,
    val promissoryTreasuryId: String?,
    val signStatusType: SignStatusType?,
    val statusType: EPNStatusType?,
    val totalWagePaid: Double?,
    val updateDate: String?,

    ) : Serializable {

    /**
     * Empty companion, giving a target for companion extension functions.
     */
    companion object
}
