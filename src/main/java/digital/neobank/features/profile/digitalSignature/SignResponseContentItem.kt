/*
 * Holds one signed-document record of nine nullable strings and lets Android pass it between
 * components as a Parcelable. writeToParcel writes the fields in declaration order, and the
 * CREATOR companion rebuilds an item through the secondary constructor, which reads them back in
 * that same order.
 */
package digital.neobank.features.profile.digitalSignature

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SignResponseContentItem(
    val id: String? = null,
    val createDate: String? = null,
    val signedResponseContentId: String? = null,
    val signedResponseContentMimeType: String? = null,
    val signedDocumentUrl: String? = null,
    val signedDocumentScanStatus: String? = null,
    val clientType: String? = null,
    val signedTitle: String? = null,
    val persianSignedTitle: String? = null
) : Parcelable {

    /**
     * Reads the nine strings by position, so this order must match writeToParcel exactly;
     * reordering either side would silently shift values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(createDate)
        parcel.writeString(signedResponseContentId)
        parcel.writeString(signedResponseContentMimeType)
        parcel.writeString(signedDocumentUrl)
        parcel.writeString(signedDocumentScanStatus)
        parcel.writeString(clientType)
        parcel.writeString(signedTitle)
        parcel.writeString(persianSignedTitle)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SignResponseContentItem> {
        override fun createFromParcel(parcel: Parcel): SignResponseContentItem {
            return SignResponseContentItem(parcel)
        }

        override fun newArray(size: Int): Array<SignResponseContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
