/*
 * A tag with an optional id and its text, made Parcelable by hand. writeToParcel writes the id and
 * then the tag, and createFromParcel reads them back in that same order. The tag is never null
 * when written, so reading it back with !! holds.
 */
package digital.neobank.features.accountTransactions

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TransactionTagDto(val id: String? = null, val tag: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionTagDto> {
        override fun createFromParcel(parcel: Parcel): TransactionTagDto {
            return TransactionTagDto(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TransactionTagDto?> {
            return arrayOfNulls(size)
        }
    }
}
