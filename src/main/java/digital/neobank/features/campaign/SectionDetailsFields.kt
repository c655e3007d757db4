/*
 * Parcelable model for one field of a campaign section, holding a nullable title, value, type,
 * unit and color. writeToParcel and CREATOR must use the same field order. The four strings are
 * written directly. The enum type is written as a presence flag (0 for null, 1 when present)
 * followed by its name, and the reader follows that same sequence.
 */
package digital.neobank.features.campaign

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SectionDetailsFields(
    val persianTitle: String? = null,
    val value: String? = null,
    val fieldType: FieldType? = null,
    val unitTitle: String? = null,
    val color: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(persianTitle)
        writeString(value)
        if (fieldType == null) writeInt(0) else {
            writeInt(1)
            writeString(fieldType.name)
        }
        writeString(unitTitle)
        writeString(color)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SectionDetailsFields> {
            // valueOf throws if the parcel holds a name that FieldType does not declare.
            override fun createFromParcel(parcel: Parcel) = SectionDetailsFields(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else FieldType.valueOf(parcel.readString()!!)
                },
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<out SectionDetailsFields?> =
                arrayOfNulls(size)
        }
    }
}
