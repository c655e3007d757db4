/*
 * Holds one last-EPN response as a single value: amount, dates, issuer, owner and guarantor
 * details, client type, reason, sign and status enums, payment and transfer flags, and a PDF URL.
 * Every field is nullable, so each read must handle null. It implements Serializable, so it can go
 * through Java serialization.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep
import digital.neobank.features.collatral.brokersAsCollatral.SignStatusType
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType
import java.io.Serializable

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
    val updateDate: String?
) : Serializable {
    companion object {
        /**
         * Builds a placeholder with every field null except paymentCompleted, which is false. So a
         * check like paymentCompleted == false treats this placeholder as unpaid, while a null
         * check on paymentCompleted does not match it.
         */
        fun empty() = GetLastEpnResponse(
            agentBankName = null,
            amount = null,
            createDate = null,
            draftGenerated = null,
            dueDate = null,
            epnId = null,
            epnReason = null,
            epnReasonTitle = null,
            guarantor = null,
            isTransferable = null,
            issuer = null,
            owner = null,
            ownerClientType = null,
            ownerClientTypeTitle = null,
            paymentCompleted = false,
            promissoryMultiSignedPdfUrl = null,
            promissoryTreasuryId = null,
            signStatusType = null,
            statusType = null,
            totalWagePaid = null,
            updateDate = null
        )
    }
}
