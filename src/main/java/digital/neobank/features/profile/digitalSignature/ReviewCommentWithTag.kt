/*
 * Pairs a review comment with a tag and makes the pair Parcelable by hand, writing both strings
 * and reading them back in the same order.
 */
package digital.neobank.features.profile.digitalSignature

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ReviewCommentWithTag(
    val reviewComment: String,
    val tag: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reviewComment)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewCommentWithTag> {
        override fun createFromParcel(parcel: Parcel): ReviewCommentWithTag {
            // Reads follow the write order in writeToParcel; a null string from the parcel makes
            // !! throw.
            return ReviewCommentWithTag(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReviewCommentWithTag?> {
            return arrayOfNulls(size)
        }
    }

}
