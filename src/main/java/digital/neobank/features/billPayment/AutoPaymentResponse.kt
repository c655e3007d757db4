/*
 * Carries an auto-payment setting for bills, with every field nullable, and implements Parcelable
 * by hand. writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same
 * order, or later fields are read from the wrong bytes. The nullable numbers and the Boolean are
 * each preceded by an int presence flag, 0 for null and 1 for present. empty() supplies a default
 * with blank strings, a zero limit and a disabled state.
 */
package digital.neobank.features.billPayment

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AutoPaymentResponse(
    val accountId: String? = null,
    val billAmountLimit: Double? = null,
    val createDate: String? = null,
    val nextIntervalDate: String? = null,
    val enable: Boolean? = null,
    val settlementDesc: String? = null,
    val settlementMode: String? = null,
    val settlementModeCost: Long? = null,
    val id: String? = null,
    val userId: String? = null,
) : Parcelable {
    companion object {

        /**
         * Leaves settlementMode, settlementModeCost and id null while the other strings become
         * empty, so code checking those three still sees them as absent.
         */
        fun empty() = AutoPaymentResponse(
            accountId = "",
            billAmountLimit = 0.0,
            createDate = "",
            nextIntervalDate = "",
            enable = false,
            settlementDesc = "",
            settlementMode = null,
            settlementModeCost = null,
            id = null,
            userId = ""
        )

        @JvmField
        val CREATOR: Parcelable.Creator<AutoPaymentResponse> =
            object : Parcelable.Creator<AutoPaymentResponse> {
                // Each flagged field reads its flag first: a flag of 0 yields null and consumes
                // nothing more, while 1 is followed by the value itself.
                override fun createFromParcel(parcel: Parcel) = AutoPaymentResponse(
                    accountId = parcel.readString(),
                    billAmountLimit = if (parcel.readInt() == 0) null else parcel.readDouble(),
                    createDate = parcel.readString(),
                    nextIntervalDate = parcel.readString(),
                    enable = if (parcel.readInt() == 0) null else 0 != parcel.readInt(),
                    settlementDesc = parcel.readString(),
                    settlementMode = parcel.readString(),
                    settlementModeCost = if (parcel.readInt() == 0) null else parcel.readLong(),
                    id = parcel.readString(),
                    userId = parcel.readString()
                )

                // Slots start as null, which the nullable element type permits.
                override fun newArray(size: Int) = arrayOfNulls<AutoPaymentResponse?>(size)
            }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        writeString(accountId)
        // Nullable values are prefixed with a presence flag
        if (billAmountLimit == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(billAmountLimit)
        }
        writeString(createDate)
        writeString(nextIntervalDate)
        // A non-null enable takes two ints: true writes 1 then 1, false writes 1 then 0, and null
        // writes a single 0.
        if (enable == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (enable) 1 else 0)
        }
        writeString(settlementDesc)
        writeString(settlementMode)
        if (settlementModeCost == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(settlementModeCost)
        }
        writeString(id)
        writeString(userId)
    }
}
