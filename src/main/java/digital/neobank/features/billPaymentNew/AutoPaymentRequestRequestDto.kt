/*
 * Carries an account id, a bill amount limit and a billing id as a Parcelable request object.
 * writeToParcel and ParcelCreator must handle the fields in the same order (string, double,
 * string), because a Parcel is read back by position.
 */
package digital.neobank.features.billPaymentNew

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AutoPaymentRequestRequestDto(
    val accountId: String,
    val billAmountLimit: Double,
    val myBillingId: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoPaymentRequestRequestDto> = ParcelCreator()

        fun createDefault(): AutoPaymentRequestRequestDto {
            return AutoPaymentRequestRequestDto(
                accountId = "0",
                billAmountLimit = 0.0,
                myBillingId = ""
            )
        }
    }

    class ParcelCreator : Parcelable.Creator<AutoPaymentRequestRequestDto> {

        override fun createFromParcel(parcel: Parcel): AutoPaymentRequestRequestDto {
            val accountId = parcel.readString()
            val billAmountLimit = parcel.readDouble()
            val myBillingId = parcel.readString()

            // readString yields null for a null entry, so a malformed parcel fails here with
            // NullPointerException rather than building an object with null fields.
            return AutoPaymentRequestRequestDto(accountId!!, billAmountLimit, myBillingId!!)
        }

        override fun newArray(size: Int): Array<AutoPaymentRequestRequestDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        dest.writeDouble(billAmountLimit)
        dest.writeString(myBillingId)
    }
}
