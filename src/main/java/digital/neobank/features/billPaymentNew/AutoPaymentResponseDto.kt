/*
 * Holds an auto-payment record as a Parcelable: its account, amount limit, dates, enabled flag and
 * ids. writeToParcel writes the seven fields in declaration order and ParcelCreator reads them
 * back in that same order, so adding or moving a field means changing both. createDefault gives a
 * placeholder with empty strings, a zero limit and the flag off.
 */
package digital.neobank.features.billPaymentNew

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AutoPaymentResponseDto(
        val accountId: String,
        val billAmountLimit: Double,
        val createDate: String,
        val nextIntervalDate: String,
        val enable: Boolean,
        val id: String,
        val userId: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoPaymentResponseDto> = ParcelCreator()

        fun createDefault(): AutoPaymentResponseDto {
            return AutoPaymentResponseDto(
                    accountId = "",
                    billAmountLimit = 0.0,
                    createDate = "",
                    nextIntervalDate = "",
                    enable = false,
                    id = "",
                    userId = ""
            )
        }
    }

    class ParcelCreator : Parcelable.Creator<AutoPaymentResponseDto> {

        override fun createFromParcel(parcel: Parcel): AutoPaymentResponseDto {
            val accountId = parcel.readString()
            val billAmountLimit = parcel.readDouble()
            val createDate = parcel.readString()
            val nextIntervalDate = parcel.readString()
            // The flag travels as an int, written as 1 or 0 in writeToParcel; any nonzero value
            // reads back as true.
            val enable = (parcel.readInt() != 0)
            val id = parcel.readString()
            val userId = parcel.readString()

            // Any string read back as null makes its !! throw NullPointerException.
            return AutoPaymentResponseDto(accountId!!, billAmountLimit, createDate!!, nextIntervalDate!!, enable, id!!, userId!!)
        }

        override fun newArray(size: Int): Array<AutoPaymentResponseDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeDouble(billAmountLimit)
        dest.writeString(createDate)
        dest.writeString(nextIntervalDate)
        dest.writeInt(if (enable) 1 else 0)
        dest.writeString(id)
        dest.writeString(userId)
    }
}
