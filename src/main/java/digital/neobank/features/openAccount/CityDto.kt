/*
 * Describes a selectable city by codes and title as a Parcelable, writing four strings and then
 * the selection flag, and reading them back in that order through CREATOR.
 */
package digital.neobank.features.openAccount

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CityDto(
    val code: String? = "",
    val placeCode: String = "",
    val placeStdCode: String = "",
    val title: String = "",
    var selection: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(placeCode)
        parcel.writeString(placeStdCode)
        parcel.writeString(title)
        // Selection travels as an int: true becomes 1 and false 0, and on reading any nonzero
        // value becomes true.
        parcel.writeInt(if (selection) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CityDto> {
            override fun createFromParcel(parcel: Parcel): CityDto {
                // Only code stays nullable; the other three reads assert non-null, which holds
                // because writeToParcel writes their non-null values.
                return CityDto(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<CityDto?> {
                return arrayOfNulls(size)
            }
        }
    }
}
