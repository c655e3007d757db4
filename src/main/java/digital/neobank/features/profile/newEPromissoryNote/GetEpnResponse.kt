/*
 * Describes an electronic promissory note as the server returns it, and passes it between Android
 * components as a Parcelable with hand-written serialization. writeToParcel writes every field in
 * a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the two must
 * change together: a field added, dropped or moved on one side shifts every later read. Nullable
 * numbers, booleans, enums, nested parcelables and the guarantee list are preceded by a 0/1
 * presence int. Strings rely on Parcel's own null handling, and the three party details go through
 * Java serialization.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import digital.neobank.features.collatral.brokersAsCollatral.SignStatusType
import digital.neobank.features.profile.ePromissoryNote.EPNStatusType
import kotlinx.parcelize.parcelableCreator

/**
 * Keeps this class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class GetEpnResponse (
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
    val description: String? = null
): Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    // Nullable values are preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        // writeString records null itself, so strings need no separate presence flag.
        writeString(agentBankName)
        // For example, amount 150.0 writes 1 then 150.0, while null writes only 0 and the reader
        // then skips readDouble.
        if (amount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(amount)
        }
        writeString(createDate)
        // draftGenerated is non-null, so it is a single 1/0 int with no presence flag.
        writeInt(if (draftGenerated) 1 else 0)
        writeString(dueDate)
        writeString(epnId)
        if (epnReason == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // EpnReason writes its own fields into the same parcel, and the reader rebuilds it
            // with parcelableCreator<EpnReason>, so that creator must consume exactly what this
            // writes.
            epnReason.writeToParcel(dest, flags)
        }
        writeString(epnReasonTitle)
        // guarantor, issuer and owner go through writeSerializable, so
        // InterestedPartyDetailsResponse must be Serializable for this call to succeed.
        writeSerializable(guarantor)
        if (isTransferable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // A nullable Boolean takes two ints: false writes 1,0, true writes 1,1, and null
            // writes only 0.
            writeInt(if (isTransferable) 1 else 0)
        }
        writeSerializable(issuer)
        writeSerializable(owner)
        if (isEndorsed == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isEndorsed) 1 else 0)
        }
        if (isGuaranteed == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (isGuaranteed) 1 else 0)
        }
        if (ownerClientType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Enums are stored by constant name, and ClientType.valueOf on the read side throws if
            // that name no longer exists.
            writeString(ownerClientType.name)
        }
        if (ownerClientTypeNeedInquiry == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (ownerClientTypeNeedInquiry) 1 else 0)
        }
        writeString(ownerClientTypeTitle)
        writeString(persianDueDate)
        if (paymentCompleted == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (paymentCompleted) 1 else 0)
        }
        writeString(promissoryDraftSignDigest)
        writeString(promissoryDraftUrl)
        writeString(promissoryMultiSignedPdfUrl)
        writeString(promissoryTreasuryId)
        // userIdentityNumber is non-null here, and the reader asserts this with !!.
        writeString(userIdentityNumber)
        writeString(hashAlgorithm)
        if (signStatusType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeString(signStatusType.name)
        }
        if (statusType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // EPNStatusType parcels itself and is read back through EPNStatusType.CREATOR.
            statusType.writeToParcel(dest, flags)
        }
        if (totalWagePaid == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(totalWagePaid)
        }
        writeString(updateDate)
        // endorsements is non-null, so only the size precedes the items, with no presence flag;
        // two endorsements write 2 followed by two records.
        writeInt(endorsements.size)
        for (endorsement in endorsements) {
            endorsement.writeToParcel(dest, flags)
        }
        // A null list and an empty list stay distinct: null writes 0, while an empty list writes 1
        // then 0.
        if (guarantees == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(guarantees.size)
            for (guarantee in guarantees) {
                guarantee.writeToParcel(dest, flags)
            }
        }
        // These two strings are the final reads in createFromParcel and must stay last on both
        // sides.
        writeString(paymentPlace)
        writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetEpnResponse> = object : Parcelable.Creator<GetEpnResponse> {
            // Kotlin evaluates named arguments in the order written at the call site, so this
            // argument list is the read order and must mirror writeToParcel line for line.
            override fun createFromParcel(parcel: Parcel) = with (parcel) {
                GetEpnResponse(
                    agentBankName = readString(),
                    amount = if (readInt() == 0) null else readDouble(),
                    createDate = readString(),
                    draftGenerated = readInt() != 0,
                    dueDate = readString(),
                    epnId = readString(),
                    epnReason = if (readInt() == 0) null else parcelableCreator<EpnReason>().createFromParcel(parcel),
                    epnReasonTitle = readString(),
                    guarantor = readSerializable() as InterestedPartyDetailsResponse?,
                    isTransferable = if (readInt() == 0) null else readInt() != 0,
                    issuer = readSerializable() as InterestedPartyDetailsResponse?,
                    owner = readSerializable() as InterestedPartyDetailsResponse?,
                    isEndorsed = if (readInt() == 0) null else readInt() != 0,
                    isGuaranteed = if (readInt() == 0) null else readInt() != 0,
                    ownerClientType = if (readInt() == 0) null else ClientType.valueOf(readString()!!),
                    ownerClientTypeNeedInquiry = if (readInt() == 0) null else readInt() != 0,
                    ownerClientTypeTitle = readString(),
                    persianDueDate = readString(),
                    paymentCompleted = if (readInt() == 0) null else readInt() != 0,
                    promissoryDraftSignDigest = readString(),
                    promissoryDraftUrl = readString(),
                    promissoryMultiSignedPdfUrl = readString(),
                    promissoryTreasuryId = readString(),
                    userIdentityNumber = readString()!!,
                    hashAlgorithm = readString(),
                    signStatusType = if (readInt() == 0) null else SignStatusType.valueOf(readString()!!),
                    statusType = if (readInt() == 0) null else EPNStatusType.CREATOR.createFromParcel(parcel),
                    totalWagePaid = if (readInt() == 0) null else readDouble(),
                    updateDate = readString(),
                    endorsements = run {
                        // The count written by writeToParcel sets both the loop length and the
                        // list's initial capacity.
                        val count = readInt()
                        val list = ArrayList<GetEpnDetailsEndorsementInfoResponse>(count)
                        repeat(count) {
                            list.add(GetEpnDetailsEndorsementInfoResponse.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    guarantees = if (readInt() == 0) null else run {
                        val count = readInt()
                        val list = ArrayList<GetEpnDetailsGuaranteeInfoResponse>(count)
                        repeat(count) {
                            list.add(GetEpnDetailsGuaranteeInfoResponse.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    paymentPlace = readString(),
                    description = readString()
                )
            }

            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            override fun newArray(size: Int) = arrayOfNulls<GetEpnResponse?>(size)
        }


        /**
         * Most nullable text fields default to "" and the nullable flags to false instead of null,
         * while guarantees, paymentPlace and description take their null defaults; agentBankName
         * is empty text as well.
         */
        fun createDefault() = GetEpnResponse(
            agentBankName = "",
            amount = 0.0,
            createDate = "",
            draftGenerated = false,
            dueDate = "",
            epnId = "",
            epnReason = null,
            epnReasonTitle = "",
            guarantor = null,
            isTransferable = false,
            issuer = null,
            owner = null,
            isEndorsed = null,
            isGuaranteed = null,
            ownerClientType = null,
            ownerClientTypeNeedInquiry = false,
            ownerClientTypeTitle = "",
            persianDueDate = "",
            paymentCompleted = false,
            promissoryDraftSignDigest = "",
            promissoryDraftUrl = "",
            promissoryMultiSignedPdfUrl = "",
            promissoryTreasuryId = "",
            userIdentityNumber = "",
            hashAlgorithm = "",
            signStatusType = null,
            statusType = null,
            totalWagePaid = 0.0,
            updateDate = "",
            endorsements = emptyList()
        )
    }
}
