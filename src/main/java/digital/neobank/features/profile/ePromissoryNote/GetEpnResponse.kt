/*
 * Carries a promissory-note record received from the server and lets it pass between Android
 * components as a Parcelable. The parcel constructor and writeToParcel form a matched pair: the
 * constructor reads fields in exactly the order writeToParcel writes them, so any field added,
 * removed or reordered must change in both places at once. Nullable numbers, booleans, enums and
 * nested parcelables carry a presence int, strings rely on the parcel's own null handling, and
 * party details go through Java serialization. The CREATOR in the companion object is what Android
 * uses to rebuild instances.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import digital.neobank.features.collatral.brokersAsCollatral.SignStatusType
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsGuaranteeInfoResponse
import digital.neobank.features.profile.newEPromissoryNote.GetEpnDetailsEndorsementInfoResponse

@Keep
data class GetEpnResponse(
    val agentBankName: String?,
    val amount: Double?,
    val createDate: String?,
    val draftGenerated: Boolean,
    val dueDate: String?,
    val epnId: String?,
    val epnReason: EpnReason?,
    val epnReasonTitle: String?,
    val guarantor: InterestedPartyDetailsResponse?,
    val isTransferable: Boolean?,
    val issuer: InterestedPartyDetailsResponse?,
    val owner: InterestedPartyDetailsResponse?,
    val isEndorsed: Boolean? = null,
    val isGuaranteed: Boolean? = null,
    val ownerClientType: ClientType?,
    val ownerClientTypeNeedInquiry: Boolean?,
    val ownerClientTypeTitle: String?,
    val persianDueDate: String?,
    val paymentCompleted: Boolean?,
    val promissoryDraftSignDigest: String?,
    val promissoryDraftUrl: String?,
    val promissoryMultiSignedPdfUrl: String?,
    val promissoryTreasuryId: String?,
    val userIdentityNumber: String,
    val hashAlgorithm: String?,
    val signStatusType: SignStatusType?,
    val statusType: EPNStatusType?,
    val totalWagePaid: Double?,
    val updateDate: String?,
    val endorsements: List<GetEpnDetailsEndorsementInfoResponse>,
    val guarantees: List<GetEpnDetailsGuaranteeInfoResponse>? = null,
    val paymentPlace: String? = null,
    val description: String? = null,
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag, mirroring writeToParcel
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else EpnReason.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readSerializable() as InterestedPartyDetailsResponse?,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readSerializable() as InterestedPartyDetailsResponse?,
        parcel.readSerializable() as InterestedPartyDetailsResponse?,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ClientType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else SignStatusType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else EPNStatusType.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        mutableListOf<GetEpnDetailsEndorsementInfoResponse>().apply {
            // Endorsements have no presence flag because the list is non-null, so the leading int
            // is the element count: three endorsements read one count and then three nested
            // records, and an empty list reads just 0.
            repeat(parcel.readInt()) {
                add(GetEpnDetailsEndorsementInfoResponse.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else
            mutableListOf<GetEpnDetailsGuaranteeInfoResponse>().apply {
                // Reached only after a presence flag of 1, so the next int is the count; an empty
                // list is written as 1 then 0 and comes back empty, distinct from null, which is
                // written as a single 0.
                repeat(parcel.readInt()) {
                    add(GetEpnDetailsGuaranteeInfoResponse.CREATOR.createFromParcel(parcel))
                }
            }, parcel.readString(), parcel.readString(),
    )

    /**
     * Each write here must line up with the matching read in the parcel constructor, because a
     * skipped or extra int shifts every later field and corrupts the rest of the object.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(agentBankName)
        // An amount of 1500.0 writes 1 and then 1500.0, while null writes only 0, and the reader
        // checks that int before reading a double.
        if (amount == null) writeInt(0) else {
            writeInt(1)
            writeDouble(amount)
        }
        writeString(createDate)
        // draftGenerated is non-null, so it is a bare 0/1 int with no presence flag ahead of it.
        writeInt(if (draftGenerated) 1 else 0)
        writeString(dueDate)
        writeString(epnId)
        if (epnReason == null) writeInt(0) else {
            writeInt(1)
            // The nested value is written inline without its class name, which is why the reader
            // calls EpnReason.CREATOR directly instead of a generic parcelable read.
            epnReason.writeToParcel(this, flags)
        }
        writeString(epnReasonTitle)
        // writeSerializable accepts null, and the reader casts the result back to the nullable
        // type.
        writeSerializable(guarantor)
        if (isTransferable == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isTransferable) 1 else 0)
        }
        writeSerializable(issuer)
        writeSerializable(owner)
        if (isEndorsed == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isEndorsed) 1 else 0)
        }
        if (isGuaranteed == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (isGuaranteed) 1 else 0)
        }
        if (ownerClientType == null) writeInt(0) else {
            writeInt(1)
            // Stored by constant name, and the reader uses valueOf, which throws if the name
            // matches no ClientType constant.
            writeString(ownerClientType.name)
        }
        if (ownerClientTypeNeedInquiry == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (ownerClientTypeNeedInquiry) 1 else 0)
        }
        writeString(ownerClientTypeTitle)
        writeString(persianDueDate)
        if (paymentCompleted == null) writeInt(0) else {
            writeInt(1)
            writeInt(if (paymentCompleted) 1 else 0)
        }
        writeString(promissoryDraftSignDigest)
        writeString(promissoryDraftUrl)
        writeString(promissoryMultiSignedPdfUrl)
        writeString(promissoryTreasuryId)
        // This property is non-null and is written as a plain string; the reader asserts it with
        // !!, so it must never reach the parcel as null.
        writeString(userIdentityNumber)
        writeString(hashAlgorithm)
        if (signStatusType == null) writeInt(0) else {
            writeInt(1)
            signStatusType.writeToParcel(this, flags)
        }
        if (statusType == null) writeInt(0) else {
            writeInt(1)
            statusType.writeToParcel(this, flags)
        }
        if (totalWagePaid == null) writeInt(0) else {
            writeInt(1)
            writeDouble(totalWagePaid)
        }
        writeString(updateDate)
        writeInt(endorsements.size)
        for (endorsement in endorsements) {
            endorsement.writeToParcel(this, flags)
        }
        if (guarantees == null) writeInt(0) else {
            writeInt(1)
            writeInt(guarantees.size)
            guarantees.forEach {
                it.writeToParcel(this, flags)
            }
        }
        writeString(paymentPlace)
        writeString(description)
    }

    /**
     * Returns 0 whatever the field values, marking no special contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetEpnResponse> {
            override fun createFromParcel(parcel: Parcel): GetEpnResponse {
                return GetEpnResponse(parcel)
            }

            // Returns an array of the requested size filled with nulls, for the framework to
            // populate.
            override fun newArray(size: Int): Array<GetEpnResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
