/*
 * Holds a plain, immutable record of a promissory note action: amounts, dates, issuer and owner
 * details, signing and status types, a draft link and digest, and a hash algorithm name. Every
 * property is nullable and defaults to null, so any field left unset stays null and readers must
 * check each one before use.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import digital.neobank.features.collatral.brokersAsCollatral.SignStatusType
import digital.neobank.features.profile.ePromissoryNote.EpnActionType

@Keep
@Parcelize
data class CreateEpnActionResponse(
    val actionType : EpnActionType? = null,
    val agentBankName : String? = null,
    val amount : Double? = null,
    val createDate : String? = null,
    val draftSignDigest : String? = null,
    val draftUrl : String? = null,
    val dueDate : String? = null,
    val epnActionId : String? = null,
    val epnReasonTitle : String? = null,
    val issuerAddress : String? = null,
    val issuerCellphone : String? = null,
    val issuerClientType : ClientType? = null,
    val issuerFullName : String? = null,
    val issuerIbanNumber : String? = null,
    val issuerIdentityNumber : String? = null,
    val ownerCellphone : String? = null,
    val ownerClientType : ClientType? = null,
    val ownerFullName : String? = null,
    val ownerIdentityNumber : String? = null,
    val persianDueDate : String? = null,
    val promissoryCreationDate : String? = null,
    val requesterFullName : String? = null,
    val requesterNationalId : String? = null,
    val signStatusType : SignStatusType? = null,
    val statusType : StatusType? = null,
    val treasuryId : String? = null,
    val updateDate : String? = null,
    val hashAlgorithm : String? = null,
    val settlementAmount: Double? = null
) : Parcelable
