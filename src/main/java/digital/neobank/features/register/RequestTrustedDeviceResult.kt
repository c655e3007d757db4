/*
 * Holds the server's answer to a trusted-device request and makes it Parcelable, so it can travel
 * in Intents or Bundles. The secondary constructor and writeToParcel must handle the fields in the
 * same order: status, four strings, remaining OTP time, then disability type. CREATOR rebuilds
 * each instance through that constructor.
 */
package digital.neobank.features.register

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RequestTrustedDeviceResult(
    val statusType: TrustedDeviceStatusType?,
    val createDate: String?,
    val securePhoneNumber: String?,
    val trustedDeviceId: String?,
    val userId: String?,
    val otpValidRemainingTime: Long?,
    val userDisabilityType: String? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else TrustedDeviceStatusType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString()
    )

    /**
     * writeString accepts null, so the strings need no flag, but the enum and the Long do. For
     * example, a null statusType writes 0 and skips the name, so the reader sees 0 and never calls
     * valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (statusType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(statusType.name)
        }
        parcel.writeString(createDate)
        parcel.writeString(securePhoneNumber)
        parcel.writeString(trustedDeviceId)
        parcel.writeString(userId)
        if (otpValidRemainingTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(otpValidRemainingTime)
        }
        parcel.writeString(userDisabilityType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestTrustedDeviceResult> {
            override fun createFromParcel(parcel: Parcel): RequestTrustedDeviceResult {
                return RequestTrustedDeviceResult(parcel)
            }

            override fun newArray(size: Int): Array<RequestTrustedDeviceResult?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Gives a placeholder with no status, blank strings and zero remaining OTP time.
         */
        fun createEmpty() = RequestTrustedDeviceResult(null, "", "", "", "", 0, null)
    }
}
