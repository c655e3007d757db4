/*
 * Parcelable model for one campaign section: header texts, section type, display order, a list of
 * SectionDetailsFields, and light and dark image strings. Writing and reading follow one fixed
 * order, so any new property must be added at the same position in both writeToParcel and
 * createFromParcel. Each nullable non-string value gets an int flag, 0 for null and 1 when the
 * value follows. The field list is nested by calling SectionDetailsFields' own writer and CREATOR.
 */
package digital.neobank.features.campaign

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SectionDetailsItem(
    val header: String? = null,
    val headerUnit: String? = null,
    val headerDynamicValue: String? = null,
    val headerDynamicValueColor: String? = null,
    val type: SectionType? = null,
    val presentationOrder: Int? = null,
    val fields: List<SectionDetailsFields>? = null,
    val image: String? = null,
    val darkImage: String? = null
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(header)
        writeString(headerUnit)
        writeString(headerDynamicValue)
        writeString(headerDynamicValueColor)
        if (type == null) writeInt(0) else {
            writeInt(1)
            writeString(type.name)
        }
        // The int flag keeps null separate from every real order value, including 0.
        if (presentationOrder == null) writeInt(0) else {
            writeInt(1)
            writeInt(presentationOrder)
        }
        if (fields == null) writeInt(0) else {
            writeInt(1)
            // The size is written before the elements so the reader knows how many to read. For
            // example, two fields are written as flag 1, size 2, then each field's own records in
            // turn.
            writeInt(fields.size)
            fields.forEach {
                it.writeToParcel(this, flags)
            }
        }
        writeString(image)
        writeString(darkImage)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SectionDetailsItem> {
            override fun createFromParcel(parcel: Parcel) = SectionDetailsItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else SectionType.valueOf(parcel.readString()!!)
                },
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else parcel.readInt()
                },
                parcel.readInt().let { flag ->
                    if (flag == 0) null
                    else {
                        // element count followed by each field written in place
                        val size = parcel.readInt()
                        // Capacity is set to the size up front. An empty list (size 0) still comes
                        // back non-null, unlike flag 0, which gives null.
                        ArrayList<SectionDetailsFields>(size).apply {
                            repeat(size) {
                                add(SectionDetailsFields.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }

                },
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<out SectionDetailsItem?> =
                arrayOfNulls(size)
        }
    }
}
