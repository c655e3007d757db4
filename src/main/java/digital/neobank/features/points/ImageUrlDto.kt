/*
 * Holds three image URL sizes that can travel inside a Parcel, written and read back in the fixed
 * order small, medium, large.
 */
package digital.neobank.features.points

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ImageUrlDto(
    val small : String?,
    val medium : String?,
    val large : String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must match createFromParcel, because a Parcel is read back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
         dest.writeString(small)
         dest.writeString(medium)
         dest.writeString(large)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageUrlDto> = object : Parcelable.Creator<ImageUrlDto> {
            override fun createFromParcel(parcel: Parcel): ImageUrlDto = ImageUrlDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ImageUrlDto?> = arrayOfNulls(size)
        }

        /**
         * Placeholder whose three fields are empty strings rather than nulls.
         */
        fun empty(): ImageUrlDto = ImageUrlDto("", "", "")
    }
}
