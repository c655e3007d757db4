/*
 * Holds an optional list of intro items and makes it Parcelable by hand: writeToParcel emits a
 * flag, a count and each item, and CREATOR reads them back in that same order, so both sides must
 * change together.
 */
package digital.neobank.features.myAccounts

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GetIntroChangeUserDocumentResponse(
    val introItems: List<IntoChangeUserDocumentIntoChangeUserDocument>? = null
) : Parcelable {

    // Presence flag, then the item count and each item
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying to a local lets the nullable property be smart-cast after the null check.
        val items = introItems
        if (items == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetIntroChangeUserDocumentResponse> {
        override fun createFromParcel(parcel: Parcel): GetIntroChangeUserDocumentResponse {
            val items: ArrayList<IntoChangeUserDocumentIntoChangeUserDocument>?
            if (parcel.readInt() == 0) {
                items = null
            } else {
                val size = parcel.readInt()
                items = ArrayList(size)
                var i = 0
                // Each item reads its own fields from the parcel in written order; a count of 2
                // reads exactly two items.
                while (i != size) {
                    items.add(IntoChangeUserDocumentIntoChangeUserDocument.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            return GetIntroChangeUserDocumentResponse(items)
        }

        override fun newArray(size: Int): Array<GetIntroChangeUserDocumentResponse?> {
            return arrayOfNulls(size)
        }
    }
}
