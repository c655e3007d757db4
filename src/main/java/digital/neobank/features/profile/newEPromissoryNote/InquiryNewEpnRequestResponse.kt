/*
 * Moves a new promissory-note request inquiry response through a Parcel: writeToParcel emits the
 * fourteen fields in declaration order, and createFromParcel reads them back in that order to call
 * the constructor by position. Strings are written directly, since Parcel strings can hold null.
 * Nullable objects, longs and the status enum get an int flag first. Nested AgentBank, EpnType and
 * InterestedPartyData values write themselves into the same Parcel, so their own layouts sit
 * inline between the flags and the later fields. Any change to a field's position or encoding must
 * be made on both sides.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InquiryNewEpnRequestResponse(
    val agentBank: AgentBank? = null,
    val createDate: String? = null,
    val deviceId: Long? = null,
    val deviceUniqueId: String? = null,
    val dueDate: String? = null,
    val epnType: EpnType? = null,
    val hashAlgorithmType: String? = null,
    val id: String? = null,
    val issuerUserData: InterestedPartyData? = null,
    val promissoryDescription: String? = null,
    val promissoryDigestContent: String? = null,
    val requestType: String? = null,
    val statusType: StatusType? = null,
    val userId: Long? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable non-string values are preceded by a presence flag (0 = null, 1 = present).
        if (agentBank == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // agentBank is smart-cast to non-null here, and its output follows the flag directly,
            // so AgentBank.createFromParcel must read exactly what this call writes.
            agentBank.writeToParcel(dest, flags)
        }
        dest.writeString(createDate)
        if (deviceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: deviceId = 42 writes int 1 and then long 42, and the reader sees 1 and
            // reads the long back. A null deviceId writes only int 0 and no long.
            dest.writeLong(deviceId)
        }
        dest.writeString(deviceUniqueId)
        dest.writeString(dueDate)
        if (epnType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            epnType.writeToParcel(dest, flags)
        }
        dest.writeString(hashAlgorithmType)
        dest.writeString(id)
        if (issuerUserData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested data goes inline like agentBank; on the read side it is rebuilt through
            // InterestedPartyData.CREATOR at the matching position.
            issuerUserData.writeToParcel(dest, flags)
        }
        dest.writeString(promissoryDescription)
        dest.writeString(promissoryDigestContent)
        dest.writeString(requestType)
        if (statusType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The status enum is written by name after its flag; the reader rebuilds it with
            // StatusType.valueOf, which throws on a name that is not among the constants.
            dest.writeString(statusType.name)
        }
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(userId)
        }
    }

    companion object CREATOR:Parcelable.Creator<InquiryNewEpnRequestResponse>{
        override fun createFromParcel(parcel: Parcel): InquiryNewEpnRequestResponse {
            return InquiryNewEpnRequestResponse(
                if(parcel.readInt()==0) null else AgentBank.createFromParcel(parcel),
                parcel.readString(),
                if(parcel.readInt()==0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else EpnType.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else InterestedPartyData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else StatusType.valueOf(parcel.readString()!!),
                if(parcel.readInt()==0) null else parcel.readLong())

        }

        override fun newArray(size: Int): Array<InquiryNewEpnRequestResponse?> {
            return arrayOfNulls(size)
        }

    }
}
