/*
 * Holds a receipt as an optional URL and an optional text body, and makes it Parcelable by hand.
 * writeToParcel and CREATOR.createFromParcel must handle the two strings in the same order.
 */
package digital.neobank.features.accountTransactions

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ReceiptResponse(
    val url: String?=null,
    val textReceipt: String?=null
) : Parcelable {

    /**
     * The order here, url first and then textReceipt, is the layout that createFromParcel reads
     * back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(textReceipt)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * unpacking looks up.
     */
    companion object CREATOR : Parcelable.Creator<ReceiptResponse> {
        override fun createFromParcel(parcel: Parcel): ReceiptResponse {
            // Kotlin evaluates arguments left to right, so the first string read fills url.
            return ReceiptResponse(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ReceiptResponse?> {
            return arrayOfNulls(size)
        }
    }

}
