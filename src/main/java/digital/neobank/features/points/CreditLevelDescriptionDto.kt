/*
 * Carries one title and description pair for a credit level and parcels it as two strings in that
 * order.
 */
package digital.neobank.features.points

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CreditLevelDescriptionDto(
    val title: String,
    val description: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditLevelDescriptionDto> {
            // Reads title then description, matching writeToParcel, and a null string makes the !!
            // throw.
            override fun createFromParcel(parcel: Parcel): CreditLevelDescriptionDto = CreditLevelDescriptionDto(
                title = parcel.readString()!!,
                description = parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<CreditLevelDescriptionDto?> = arrayOfNulls(size)
        }

        fun empty() = CreditLevelDescriptionDto(title = "", description = "")
    }

    override fun describeContents(): Int = 0

    /**
     * Writes no header or count, so an enclosing list must record its own item count before these
     * strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(description)
    }
}
