/*
 * Carries an electronic promissory note's endorsement details: nullable strings plus two optional
 * ClientType values for owner and recipient. Android can pass these between components because the
 * class is Parcelable. writeToParcel writes the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in that same order, so the two must always be changed
 * together. Each ClientType is stored as a presence flag followed by its enum name.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class GetEpnDetailsEndorsementInfoResponse(
        val creationDate: String? = null,
        val creationTime: String? = null,
        val description: String? = null,
        val ownerAddress: String? = null,
        val ownerCellphone: String? = null,
        val ownerClientType: ClientType? = null,
        val ownerFullName: String? = null,
        val ownerIbanNumber: String? = null,
        val ownerIdentityNumber: String? = null,
        val paymentPlace: String? = null,
        val recipientCellphone: String? = null,

        val recipientClientType: ClientType? = null,

        val recipientFullName: String? = null,
        val recipientIdentityNumber: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creationDate)
        parcel.writeString(creationTime)
        parcel.writeString(description)
        parcel.writeString(ownerAddress)
        parcel.writeString(ownerCellphone)
        // The flag 0 means null. Otherwise 1 is written, then the constant's name, so a non-null
        // owner type takes an int and a string in the parcel.
        if (ownerClientType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(ownerClientType.name)
        }
        parcel.writeString(ownerFullName)
        parcel.writeString(ownerIbanNumber)
        parcel.writeString(ownerIdentityNumber)
        parcel.writeString(paymentPlace)
        parcel.writeString(recipientCellphone)
        if (recipientClientType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(recipientClientType.name)
        }
        parcel.writeString(recipientFullName)
        parcel.writeString(recipientIdentityNumber)
    }

    /**
     * Android looks up a Parcelable's creator through the static field named CREATOR, so this
     * companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<GetEpnDetailsEndorsementInfoResponse> {
        override fun createFromParcel(parcel: Parcel): GetEpnDetailsEndorsementInfoResponse {
            // Argument positions follow the write order. A read out of order shifts every later
            // field.
            return GetEpnDetailsEndorsementInfoResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ClientType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ClientType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Called by the framework when it unparcels arrays of this type. The slots start as null.
         */
        override fun newArray(size: Int): Array<GetEpnDetailsEndorsementInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}
