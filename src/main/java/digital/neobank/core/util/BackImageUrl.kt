/*
 * Holds nullable URLs for three image sizes and makes them Parcelable by hand. writeToParcel
 * writes small, medium and large in that order, and BackImageUrlCreator reads them back in the
 * same order, so the two must change together.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BackImageUrl(
    val small: String?,
    val medium: String?,
    val large: String?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(small)
        dest.writeString(medium)
        dest.writeString(large)
    }

    class BackImageUrlCreator : Parcelable.Creator<BackImageUrl> {
        override fun createFromParcel(parcel: Parcel): BackImageUrl {
            return BackImageUrl(
                small = parcel.readString(),
                medium = parcel.readString(),
                large = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BackImageUrl?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BackImageUrl> = BackImageUrlCreator()

        /**
         * Returns an instance whose three fields are empty strings instead of null.
         */
        fun emptyInstance(): BackImageUrl {
            return BackImageUrl(
                small = "",
                medium = "",
                large = ""
            )
        }
    }
}
