/*
 * Describes one way to gain points, with a title, description texts, a point value and an action
 * link and label, and makes it Parcelable so it can be passed in bundles or intents. writeToParcel
 * and CREATOR handle the fields in the same fixed order, and both must change together. The
 * nullable Long point is written after an int presence flag.
 */
package digital.neobank.features.points

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GainPointDto(
    var actionLink: String?,
    val actionText: String,
    val description: String?,
    val fullDescription: String,
    val point: Long?,
    val pointText: String,
    val title: String
) : Parcelable {
    companion object {
        /**
         * Placeholder instance with null optional fields and fixed text values.
         */
        fun createDefault(): GainPointDto {
            return GainPointDto(null, "", null, "", null, "false", "null")
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GainPointDto> =
            object : Parcelable.Creator<GainPointDto> {
                override fun createFromParcel(parcel: Parcel): GainPointDto {
                    return GainPointDto(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(i: Int): Array<GainPointDto?> {
                    return arrayOfNulls(i)
                }
            }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionLink)
        dest.writeString(actionText)
        dest.writeString(description)
        dest.writeString(fullDescription)
        // Flag 0 means no long follows and 1 means the long comes next, matching the readInt check
        // in createFromParcel.
        if (point == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(point.toLong())
        }
        dest.writeString(pointText)
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }
}
