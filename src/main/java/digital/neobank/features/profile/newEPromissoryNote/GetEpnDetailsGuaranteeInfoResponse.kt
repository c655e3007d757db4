/*
 * Carries a creation date and time, a description, a payment place and guarantor identity and
 * contact fields, all optional, and moves them through Android Parcels. writeToParcel writes the
 * ten fields in constructor order, and CREATOR.createFromParcel reads them back in that same
 * order, so the two must be changed together. The client type is the one field not written as a
 * plain string: it is stored as an int presence flag followed by its enum name.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GetEpnDetailsGuaranteeInfoResponse(
    val creationDate: String? = null,
    val creationTime: String? = null,
    val description: String? = null,
    val guarantorAddress: String? = null,
    val guarantorCellphone: String? = null,
    val guarantorClientType: ClientType? = null,
    val guarantorFullName: String? = null,
    val guarantorIbanNumber: String? = null,
    val guarantorIdentityNumber: String? = null,
    val paymentPlace: String? = null
) : Parcelable {

    /**
     * writeString accepts null, so null string fields come back as null without needing their own
     * flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(creationDate)
        dest.writeString(creationTime)
        dest.writeString(description)
        dest.writeString(guarantorAddress)
        dest.writeString(guarantorCellphone)
        // Presence flag followed by the enum name
        if (guarantorClientType == null) {
            dest.writeInt(0)
        } else {
            // When the flag is nonzero, createFromParcel reads the name and maps it back with
            // ClientType.valueOf, which throws if no constant has that name.
            dest.writeInt(1)
            dest.writeString(guarantorClientType.name)
        }
        dest.writeString(guarantorFullName)
        dest.writeString(guarantorIbanNumber)
        dest.writeString(guarantorIdentityNumber)
        dest.writeString(paymentPlace)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetEpnDetailsGuaranteeInfoResponse> {
        override fun createFromParcel(parcel: Parcel): GetEpnDetailsGuaranteeInfoResponse {
            // Arguments are read in the order writeToParcel wrote them. The sixth one reads the
            // flag and reads the enum name only when the flag is nonzero.
            return GetEpnDetailsGuaranteeInfoResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ClientType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Array slots start as null and are filled later by the caller.
         */
        override fun newArray(size: Int): Array<GetEpnDetailsGuaranteeInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
