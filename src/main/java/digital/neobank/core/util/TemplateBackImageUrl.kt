/*
 * Holds three non-null strings, small, medium and large, and writes them to a Parcel and reads
 * them back by hand. writeToParcel writes them in small, medium, large order, and ParcelCreator
 * reads them in that same order, so the two must change together.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TemplateBackImageUrl(
    val small: String,
    val medium: String,
    val large: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TemplateBackImageUrl> = ParcelCreator()
        /**
         * Returns an instance whose three strings are all empty.
         */
        fun empty(): TemplateBackImageUrl{
            return TemplateBackImageUrl(
                small = "",
                medium = "",
                large ="",
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(small)
        dest.writeString(medium)
        dest.writeString(large)
    }

    class ParcelCreator : Parcelable.Creator<TemplateBackImageUrl> {
        /**
         * Each !! throws if the parcel yields null here, because the fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): TemplateBackImageUrl {
            return TemplateBackImageUrl(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TemplateBackImageUrl?> {
            return arrayOfNulls(size)
        }

    }
}
