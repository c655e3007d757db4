/*
 * Holds a nullable list of comment strings and a nullable tag, and makes them Parcelable. It
 * writes the list and then the tag, and rebuilds the object by reading them in that same order.
 */
package digital.neobank.features.openAccount

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ReviewComment(
    val comments: List<String>?,
    val tag: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(comments)
        dest.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReviewComment> {
        /**
         * Reads the fields in the order writeToParcel wrote them, so swapping the two reads would
         * misread the parcel.
         */
        override fun createFromParcel(parcel: Parcel): ReviewComment {
            return ReviewComment(
                parcel.createStringArrayList(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReviewComment?> {
            return arrayOfNulls(size)
        }
    }
}
