/*
 * Holds one incoming transfer record (amount, dates, message, sender details, request and
 * transaction identifiers, signature and status) and lets Android move it between components
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must stay in lockstep: they use the
 * same field order, and the two nullable non-string fields, amount and status, are each preceded
 * by an int presence flag (0 means null, 1 means a value follows). createEmpty gives a placeholder
 * whose fields are all non-null.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class W2WReceiveReportDto(
    val amount: Double?,
    val date: String?,
    val createDate: String?,
    val message: String?,
    val senderAccountId: String?,
    val senderPhoneNumber: String?,
    val senderName: String?,
    val requestId: String?,
    val signature: String?,
    val status: Boolean?,
    val transactionId: String?
) : Parcelable {
    companion object {
        /**
         * Every field is non-null here: amount is 0.0, status is false and each string is empty.
         */
        fun createEmpty() = W2WReceiveReportDto(
            amount = 0.0,
            date = "",
            createDate = "",
            message = "",
            senderAccountId = "",
            senderPhoneNumber = "",
            senderName = "",
            requestId = "",
            signature = "",
            status = false,
            transactionId = ""
        )

        @JvmField
        val CREATOR: Parcelable.Creator<W2WReceiveReportDto> = object : Parcelable.Creator<W2WReceiveReportDto> {
            override fun createFromParcel(parcel: Parcel): W2WReceiveReportDto {
                // Reads must follow writeToParcel's order exactly. A status of true arrives as the
                // ints 1, 1 and becomes true; a null status arrives as a single 0, so the second
                // read is skipped and no extra int is consumed.
                return W2WReceiveReportDto(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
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

            override fun newArray(size: Int): Array<W2WReceiveReportDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null amount writes only the int 0; an amount of 12.5 writes 1 and then 12.5.
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        // Strings need no flag because writeString accepts null and readString returns it again.
        dest.writeString(date)
        dest.writeString(createDate)
        dest.writeString(message)
        dest.writeString(senderAccountId)
        dest.writeString(senderPhoneNumber)
        dest.writeString(senderName)
        dest.writeString(requestId)
        dest.writeString(signature)
        // A Boolean has no direct parcel form here, so it becomes a presence flag followed by 1
        // for true or 0 for false.
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (status) 1 else 0)
        }
        dest.writeString(transactionId)
    }
}
