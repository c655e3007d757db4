/*
 * Holds non-null small, medium and large strings and moves them through a Parcel. writeToParcel
 * and createFromParcel must keep the same small, medium, large order, or the values come back in
 * the wrong fields.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TemplateImageUrl(
    val small: String,
    val medium: String,
    val large: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateImageUrl> = ParcelCreator()

        fun empty(): TemplateImageUrl = TemplateImageUrl(
            small = "",
            medium = "",
            large = ""
        )
    }

    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(small)
        dest.writeString(medium)
        dest.writeString(large)
    }

    class ParcelCreator : Parcelable.Creator<TemplateImageUrl> {
        override fun createFromParcel(parcel: Parcel): TemplateImageUrl {
            return TemplateImageUrl(
                small = parcel.readString()!!,
                medium = parcel.readString()!!,
                large = parcel.readString()!!
            )
        }

        /**
         * Builds an array of nulls of the requested size for unparceling arrays.
         */
        override fun newArray(size: Int): Array<TemplateImageUrl?> {
            return arrayOfNulls(size)
        }
    }
}
