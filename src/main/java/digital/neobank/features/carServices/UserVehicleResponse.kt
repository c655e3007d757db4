/*
 * Carries a user's vehicle record with nullable owner, plate and vehicle-type data plus a mutable
 * selection flag, and serializes it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order, because a Parcel holds no
 * field names, so any field change needs both updated together.
 */
package digital.neobank.features.carServices

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserVehicleResponse(
    val createDate: String? = null,
    val id: String? = null,
    val isDeleted: Boolean? = null,
    val isOwnedByUser: Boolean? = null,
    val ownerNationalCode: String? = null,
    val ownerNationalCodeVerifyDate: String? = null,
    val ownerPhoneNumber: String? = null,
    val ownerPhoneNumberVerifyDate: String? = null,
    val plate: VehiclePlateResponse? = null,
    val title: String? = null,
    val updateDate: String? = null,
    val vehicleType: VehicleTypeResponse? = null,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createDate)
        parcel.writeString(id)
        // Nullable booleans: a presence flag followed by the value
        if (isDeleted == null) {
            // For example, isDeleted = false writes 1 then 0, while null writes only 0, so the
            // reader must not read a second int in that case.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDeleted) 1 else 0)
        }
        if (isOwnedByUser == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isOwnedByUser) 1 else 0)
        }
        parcel.writeString(ownerNationalCode)
        parcel.writeString(ownerNationalCodeVerifyDate)
        parcel.writeString(ownerPhoneNumber)
        parcel.writeString(ownerPhoneNumberVerifyDate)
        // The plate's own fields follow its presence flag in the same stream, so
        // VehiclePlateResponse's write order must also match its creator.
        if (plate != null) {
            parcel.writeInt(1)
            plate.writeToParcel(parcel, flags)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(updateDate)
        if (vehicleType != null) {
            parcel.writeInt(1)
            vehicleType.writeToParcel(parcel, flags)
        }else{
            parcel.writeInt(0)
        }
        // isSelected is non-null, so it is written as a bare 1 or 0 with no presence flag, and it
        // is the last value in the stream.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserVehicleResponse> {
        override fun createFromParcel(parcel: Parcel): UserVehicleResponse {
            // Constructor arguments are evaluated left to right, which keeps each read aligned
            // with the write order; each nullable boolean reads its flag first and reads the value
            // only when the flag is nonzero.
            return UserVehicleResponse(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it!=0) VehiclePlateResponse.CREATOR.createFromParcel(parcel) else null },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it!=0) VehicleTypeResponse.CREATOR.createFromParcel(parcel) else null },
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserVehicleResponse?> {
            return arrayOfNulls(size)
        }
    }

}
