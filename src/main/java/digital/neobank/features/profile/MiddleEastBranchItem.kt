/*
 * A parcelable branch entry with a title, information text and an optional flag for English text,
 * written and read by hand in the same field order. The nullable flag is stored as a presence
 * marker followed by its value.
 */
package digital.neobank.features.profile

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MiddleEastBranchItem(
    val title: String? = null,
    val information: String? = null,
    val isTheTextInEnglish: Boolean? = null,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MiddleEastBranchItem> {
        override fun createFromParcel(parcel: Parcel): MiddleEastBranchItem {
            return MiddleEastBranchItem(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MiddleEastBranchItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Field order here must match the reads in createFromParcel.
        dest.writeString(title)
        dest.writeString(information)
        // A null flag writes a single 0, while a set flag writes 1 and then its value, so false
        // becomes 1,0 and true becomes 1,1.
        if (isTheTextInEnglish == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isTheTextInEnglish) 1 else 0)
        }
    }
}
