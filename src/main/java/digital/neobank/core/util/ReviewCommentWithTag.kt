/*
 * Carries a list of comment strings and a tag through Android Parcels: writeToParcel writes the
 * list and then the tag, and the CREATOR in the companion reads them back in that same order.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReviewCommentWithTag(
    val comments: List<String>,
    val tag: String
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(comments)
        dest.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        class ParcelCreator: Parcelable.Creator<ReviewCommentWithTag> {
            override fun createFromParcel(source: Parcel): ReviewCommentWithTag {
                // Reads the fields in the order writeToParcel wrote them. A null list or tag in
                // the parcel throws from the !! checks.
                return ReviewCommentWithTag(
                    source.createStringArrayList()!!,source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<ReviewCommentWithTag?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ReviewCommentWithTag> = ParcelCreator()
    }
}
