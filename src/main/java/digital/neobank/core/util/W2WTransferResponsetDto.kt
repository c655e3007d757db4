/*
 * Holds one outgoing transfer result with receiver details, identifiers, signature and status, and
 * makes it parcelable. It uses the same scheme as the receive record: fixed field order, and an
 * int presence flag before amount and before status. createEmpty gives an all-non-null
 * placeholder.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class W2WTransferResponsetDto(
    val amount: Double?,
    val date: String?,
    val message: String?,
    val receiverAccountId: String?,
    val receiverPhoneNumber: String?,
    val receiverName: String?,
    val requestId: String?,
    val signature: String?,
    val status: Boolean?,
    val transactionId: String?
) : Parcelable {
    companion object {
        /**
         * Amount is 0.0, status is false and each string is empty, so callers never see null
         * fields.
         */
        fun createEmpty() = W2WTransferResponsetDto(
            amount = 0.0,
            date = "",
            message = "",
            receiverAccountId = "",
            receiverPhoneNumber = "",
            receiverName = "",
            requestId = "",
            signature = "",
            status = false,
            transactionId = ""
        )

        @JvmField
        val CREATOR: Parcelable.Creator<W2WTransferResponsetDto> = object : Parcelable.Creator<W2WTransferResponsetDto> {
            override fun createFromParcel(parcel: Parcel): W2WTransferResponsetDto {
                // The order must match writeToParcel. Adding or moving a field on only one side
                // shifts every later read.
                return W2WTransferResponsetDto(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<W2WTransferResponsetDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, a null amount writes 0 alone, while 50.0 writes 1 and then 50.0.
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        dest.writeString(date)
        dest.writeString(message)
        dest.writeString(receiverAccountId)
        dest.writeString(receiverPhoneNumber)
        dest.writeString(receiverName)
        dest.writeString(requestId)
        dest.writeString(signature)
        // A null status writes a single 0. True writes 1, 1 and false writes 1, 0, so null, true
        // and false all stay distinct.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (status) 1 else 0)
        }
        dest.writeString(transactionId)
    }
}
