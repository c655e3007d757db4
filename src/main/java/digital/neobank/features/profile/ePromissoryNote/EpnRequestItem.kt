/*
 * EpnRequestItem holds one electronic promissory note request in fields that are all nullable, and
 * turns the pair of statusType and requestType into a status colour resource and a localized
 * label. It also writes itself to an Android Parcel and reads itself back by hand. writeToParcel
 * and CREATOR.createFromParcel must keep the same field order and the same 0/1 presence flags for
 * nested objects, enums and the list. A field added to one of them has to go into the same
 * position in the other, or every value after it is read from the wrong bytes.
 */
package digital.neobank.features.profile.ePromissoryNote

import digital.neobank.R

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import res.ToolbarRes
import digital.neobank.features.profile.digitalSignature.SignResponseContentItem
import digital.neobank.features.profile.newEPromissoryNote.EpnType

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class EpnRequestItem(
    val agentBank: AgentBank? = null,
    val clientName: String? = null,
    val dueDate: String? = null,
    val enClientName: String? = null,
    val epnType: EpnType? = null,
    val userInterestedPartyData: InterestedPartyData? = null,
    val id: String? = null,
    val promissoryId: String? = null,
    val promissoryRequestId: String? = null,
    val createDate: String? = null,
    val promissoryDescription: String? = null,
    val requestType: RequestType? = null,
    val secondSideOfInterestedPartyData: InterestedPartyData? = null,
    val signResponseContents: List<SignResponseContentItem>? = null,
    val statusType: StatusType? = null,
    val userId: String? = null,
) : Parcelable {
    /**
     * The branches are checked in order and the first match wins. For example, COMPLETED with
     * REDEMPTION fails the first branch, because the request type is neither GUARANTEE nor ISSUE,
     * and then reaches statusRedeemed. Any other pairing gives null, including a null statusType
     * or COMPLETED with a null requestType.
     */
    val statusBackgroundColor: Int?
        get() = if (statusType == StatusType.COMPLETED && (requestType == RequestType.GUARANTEE || requestType == RequestType.ISSUE)) {
            ToolbarRes.statusSuccess
        } else if (statusType == StatusType.WAIT_FOR_IPG_PAYMENT) {
            ToolbarRes.statusPending
        } else if (statusType == StatusType.WAIT_FOR_EPN_FINAL_CALL) {
            ToolbarRes.statusPending
        } else if (statusType == StatusType.IPG_PAYMENT_SUCCESSFUL) {
            ToolbarRes.statusPending
        } else if (statusType == StatusType.REJECTED) {
            ToolbarRes.statusRejected
        } else if (statusType == StatusType.COMPLETED && requestType == RequestType.REDEMPTION) {
            ToolbarRes.statusRedeemed
        } else if (statusType == StatusType.COMPLETED && requestType == RequestType.COMPLETE_SETTLEMENT) {
            ToolbarRes.statusSuccess
        } else
            null

    /**
     * This follows the same order as statusBackgroundColor, but it has no branch for
     * WAIT_FOR_EPN_FINAL_CALL. That status therefore gets the pending colour and an empty label.
     */
    fun getStatusName(context: Context) =
        if (statusType == StatusType.COMPLETED && (requestType == RequestType.GUARANTEE || requestType == RequestType.ISSUE))
            context.getString(R.string.statusCompleted)
        else if (statusType == StatusType.WAIT_FOR_IPG_PAYMENT)
            context.getString(R.string.statusWaitForPayment)
        else if (statusType == StatusType.IPG_PAYMENT_SUCCESSFUL)
            context.getString(R.string.statusPaymentSuccessful)
        else if (statusType == StatusType.REJECTED)
            context.getString(R.string.statusRejected)
        else if (statusType == StatusType.COMPLETED && requestType == RequestType.REDEMPTION)
            context.getString(R.string.statusRedeemed)
        else if (statusType == StatusType.COMPLETED && requestType == RequestType.COMPLETE_SETTLEMENT)
            context.getString(R.string.statusSettled)
        else
            ""

    /**
     * The companion object is named CREATOR so that the class exposes the static CREATOR field
     * that the Parcelable framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<EpnRequestItem> {
        // Reads values in the order written by writeToParcel; nullable values are preceded by a presence flag.
        override fun createFromParcel(parcel: Parcel): EpnRequestItem {
            val agentBank = if (parcel.readInt() == 0) null else AgentBank.CREATOR.createFromParcel(parcel)
            val clientName = parcel.readString()
            val dueDate = parcel.readString()
            val enClientName = parcel.readString()
            val epnType = if (parcel.readInt() == 0) null else EpnType.CREATOR.createFromParcel(parcel)
            val userInterestedPartyData =
                if (parcel.readInt() == 0) null else InterestedPartyData.CREATOR.createFromParcel(parcel)
            val id = parcel.readString()
            val promissoryId = parcel.readString()
            val promissoryRequestId = parcel.readString()
            val createDate = parcel.readString()
            val promissoryDescription = parcel.readString()
            // Enums are rebuilt from the constant name that writeToParcel wrote after flag 1. The
            // !! depends on that name always being present, and valueOf throws if the name matches
            // no constant.
            val requestType = if (parcel.readInt() == 0) null else RequestType.valueOf(parcel.readString()!!)
            val secondSideOfInterestedPartyData =
                if (parcel.readInt() == 0) null else InterestedPartyData.CREATOR.createFromParcel(parcel)
            val signResponseContents = if (parcel.readInt() == 0) {
                null
            } else {
                // The element count comes first, so the list is sized once and exactly that many
                // items are read. A list written empty comes back as an empty list, not as null.
                val size = parcel.readInt()
                val list = ArrayList<SignResponseContentItem>(size)
                repeat(size) {
                    // Items are stored inline, without their own presence flags, so no element can
                    // be null.
                    list.add(SignResponseContentItem.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val statusType = if (parcel.readInt() == 0) null else StatusType.valueOf(parcel.readString()!!)
            val userId = parcel.readString()
            return EpnRequestItem(
                agentBank,
                clientName,
                dueDate,
                enClientName,
                epnType,
                userInterestedPartyData,
                id,
                promissoryId,
                promissoryRequestId,
                createDate,
                promissoryDescription,
                requestType,
                secondSideOfInterestedPartyData,
                signResponseContents,
                statusType,
                userId,
            )
        }

        /**
         * This gives the framework a typed array of nulls of the requested size, which it fills
         * when it unparcels arrays of this class.
         */
        override fun newArray(size: Int): Array<EpnRequestItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Strings are written without a flag because Parcel.writeString already handles null. Nested
     * objects, enums and the list are each preceded by 0 for null or 1 for present.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (agentBank == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object writes its data inline and no class name is recorded, so the
            // reader must call AgentBank.CREATOR directly at this exact position.
            agentBank.writeToParcel(out, flags)
        }
        out.writeString(clientName)
        out.writeString(dueDate)
        out.writeString(enClientName)
        if (epnType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            epnType.writeToParcel(out, flags)
        }
        if (userInterestedPartyData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            userInterestedPartyData.writeToParcel(out, flags)
        }
        out.writeString(id)
        out.writeString(promissoryId)
        out.writeString(promissoryRequestId)
        out.writeString(createDate)
        out.writeString(promissoryDescription)
        if (requestType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum is stored by its constant name, so renaming a constant changes what is
            // written.
            out.writeString(requestType.name)
        }
        if (secondSideOfInterestedPartyData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            secondSideOfInterestedPartyData.writeToParcel(out, flags)
        }
        if (signResponseContents == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(signResponseContents.size)
            for (item in signResponseContents) {
                item.writeToParcel(out, flags)
            }
        }
        if (statusType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(statusType.name)
        }
        out.writeString(userId)
    }

    /**
     * The value 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
