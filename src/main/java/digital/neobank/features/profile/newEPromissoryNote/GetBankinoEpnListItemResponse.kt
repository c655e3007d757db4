/*
 * Holds one promissory note entry from a list response, and every property is nullable, so an
 * instance can carry a partial record and callers must null-check each field before use.
 */
package digital.neobank.features.profile.newEPromissoryNote

import androidx.annotation.Keep
import digital.neobank.features.collatral.brokersAsCollatral.SignStatusType
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType

@Keep
data class GetBankinoEpnListItemResponse(
    val agentBankName: String?,
    val amount: Double?,
    val createDate: String?,
    val draftGenerated: Boolean?,
    val dueDate: String?,
    val epnId: String?,
    val epnReason: EpnReason?,
    val epnReasonTitle: String?,
    val isTransferable: Boolean?,
    val ownerClientType: ClientType?,
    val ownerClientTypeTitle: String?,
    val paymentCompleted: Boolean?,
    val promissoryTreasuryId: String?,
    val signStatusType: SignStatusType?,
    val statusType: EPNStatusType?,
    val issuerFullName: String?,
    val ownerFullName: String?,
    val totalWagePaid: Double?,
    val updateDate: String?,
    val paymentPlace: String?= null,
    val description: String?= null,
    )
