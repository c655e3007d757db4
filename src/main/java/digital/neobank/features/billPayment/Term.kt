/*
 * Holds the fields of one bill payment term and makes it Parcelable by hand. writeToParcel writes
 * the five strings in a fixed order, then the two nullable values, each as a presence flag
 * followed by the value. CREATOR reads everything back in the same order.
 */
package digital.neobank.features.billPayment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Term(
    val amount: String? = null,
    val billId: String? = null,
    val paymentId: String? = null,
    val expirationDate: String? = null,
    val message: String? = null,
    val paid: Boolean? = null,
    val status: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(amount)
            writeString(billId)
            writeString(paymentId)
            writeString(expirationDate)
            writeString(message)
            // Null is written as a single 0. A present value is written as 1 followed by the
            // value, so paid = true becomes 1, 1 and paid = false becomes 1, 0. createFromParcel
            // must read the values in exactly this order.
            if (paid == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (paid) 1 else 0)
            }
            if (status == null) writeInt(0) else {
                writeInt(1)
                writeInt(status)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Strings are empty rather than null, and paid and status are false and 0. This lets them
         * parcel with their presence flags set.
         */
        fun empty() = Term("", "", "", "", "", false, 0)

        @JvmField
        val CREATOR: Parcelable.Creator<Term> = object : Parcelable.Creator<Term> {
            override fun createFromParcel(parcel: Parcel): Term {
                return Term(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
                    parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
                )
            }

            override fun newArray(size: Int): Array<Term?> {
                return arrayOfNulls(size)
            }
        }
    }

}
