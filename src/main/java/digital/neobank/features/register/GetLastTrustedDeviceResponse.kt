/*
 * Carries the state of a user's latest trusted device and lets it pass between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel must stay in step: both handle
 * fields in the same order, and the nullable Boolean and enum fields are each preceded by an int
 * presence marker.
 */
package digital.neobank.features.register

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GetLastTrustedDeviceResponse(
    val reviewComments: List<String?>?,
    val userHasMaximumTrustedDevice: Boolean?,
    val statusType: TrustedDeviceStatusType?,
    val trustedDeviceId: String?,
    val userId: String?,
    val userDisabilityType: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(reviewComments)
        val userHasMaximumTrustedDevice = this.userHasMaximumTrustedDevice
        // A marker of 0 means null; otherwise a 1 is followed by the value as 1 or 0, so true is
        // written as 1, 1.
        if (userHasMaximumTrustedDevice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (userHasMaximumTrustedDevice) 1 else 0)
        }
        // The enum is written by name and turned back with valueOf, so an unknown name would make
        // reading throw.
        if (statusType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(statusType.name)
        }

        dest.writeString(trustedDeviceId)
        dest.writeString(userId)
        dest.writeString(userDisabilityType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetLastTrustedDeviceResponse> = object : Parcelable.Creator<GetLastTrustedDeviceResponse> {
            override fun createFromParcel(parcel: Parcel): GetLastTrustedDeviceResponse {
                // Each marker int is read before its value, so the inner readInt or readString
                // only runs when the marker was nonzero.
                return GetLastTrustedDeviceResponse(
                    parcel.createStringArrayList(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else TrustedDeviceStatusType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<GetLastTrustedDeviceResponse?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Here userDisabilityType keeps its null default, and statusType is CANCELED.
         */
        fun createDefault(): GetLastTrustedDeviceResponse {
            return GetLastTrustedDeviceResponse(
                null,
                false,
                TrustedDeviceStatusType.CANCELED,
                "",
                "",
                )
        }
    }
}
