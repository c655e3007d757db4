/*
 * Holds a vehicle plate's parts and alphabet details, builds a display string from them, and
 * serializes them through an Android Parcel, nested inside UserVehicleResponse's parcel stream.
 * The writer and CREATOR handle the fields in one fixed order that both must keep.
 */
package digital.neobank.features.carServices

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class VehiclePlateResponse(
    val plateAlphabetId: String? = null,
    val plateAlphabetIsMaloolin: Boolean? = null,
    val plateAlphabetTitle: String? = null,
    val plateLeft: String? = null,
    val plateMid: String? = null,
    val plateRight: String? = null,
    val plateTitle: String? = null
) : Parcelable {

    /**
     * Concatenates left, mid, a fixed literal and right with no separators; the alphabet fields
     * and plateTitle are left out.
     */
    fun getFullPalate(): String = "$plateLeft$plateMid${"ایران"}$plateRight"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(plateAlphabetId)
        // Nullable boolean: a presence flag followed by the value
        if (plateAlphabetIsMaloolin == null) {
            // A null flag writes only 0, while a non-null value writes 1 then 1 or 0;
            // createFromParcel reads the second int only after a nonzero flag.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (plateAlphabetIsMaloolin) 1 else 0)
        }
        parcel.writeString(plateAlphabetTitle)
        parcel.writeString(plateLeft)
        parcel.writeString(plateMid)
        parcel.writeString(plateRight)
        parcel.writeString(plateTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehiclePlateResponse> {
        override fun createFromParcel(parcel: Parcel): VehiclePlateResponse {
            return VehiclePlateResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VehiclePlateResponse?> {
            return arrayOfNulls(size)
        }
    }

}
