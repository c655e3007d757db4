/*
 * Describes a vehicle type with its theme-dependent logos, plate type, display order and a
 * changeable selection flag. It can be passed through a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order. The nullable enum and Int fields each get
 * a 0/1 presence flag before their value.
 */
package digital.neobank.features.carServices

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VehicleTypeResponse(
    val id: String? = null,
    val lightLogo: String? = null,
    val darkLogo: String? = null,
    val plateType: PlateType? = null,
    val title: String? = null,
    val viewOrder: Int? = null,
    var isSelected: Boolean = false
) : Parcelable {
    /**
     * Arguments are read left to right to match the write order. For example, viewOrder 5 was
     * written as 1 and then 5, while null was written as 0 alone.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { PlateType.valueOf(parcel.readString()!!) },
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(lightLogo)
        parcel.writeString(darkLogo)
        if (plateType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(plateType.name)
        }
        parcel.writeString(title)
        if (viewOrder == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(viewOrder)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VehicleTypeResponse> {
        override fun createFromParcel(parcel: Parcel) = VehicleTypeResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<VehicleTypeResponse>(size)
    }

}
