/*
 * Carries three sizes of an image URL and makes them Parcelable by hand. writeToParcel and the
 * nested creator must keep the same order (small, medium, large), since a Parcel is read by
 * position.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FrontImageUrl(
    val small: String?,
    val medium: String?,
    val large: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(small)
        dest.writeString(medium)
        dest.writeString(large)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FrontImageUrl> = FrontImageUrlCreator()
        /**
         * Uses empty strings rather than nulls for all three sizes.
         */
        fun empty() = FrontImageUrl("", "", "")
    }

    class FrontImageUrlCreator : Parcelable.Creator<FrontImageUrl> {
        override fun createFromParcel(parcel: Parcel): FrontImageUrl {
            // Kotlin evaluates arguments left to right, so these three reads match the write
            // order.
            return FrontImageUrl(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<FrontImageUrl?> {
            return arrayOfNulls(size)
        }

    }


}
