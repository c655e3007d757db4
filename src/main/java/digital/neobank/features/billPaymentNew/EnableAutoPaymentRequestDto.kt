/*
 * Carries the account, bill amount limit and billing id needed to turn on automatic bill payment,
 * and lets the request be passed between Android components as a Parcelable. writeToParcel writes
 * the three fields in a fixed order and DtoCreator reads them back in that same order, so both
 * must change together.
 */
package digital.neobank.features.billPaymentNew

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EnableAutoPaymentRequestDto(
    val accountId: String,
    val billAmountLimit: Double,
    val myBillingId: String
):Parcelable{
    companion object {
      @JvmField
        val CREATOR: Parcelable.Creator<EnableAutoPaymentRequestDto> = DtoCreator()
        fun empty(): EnableAutoPaymentRequestDto {
            return EnableAutoPaymentRequestDto("0", 0.0, "")
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.accountId)
        dest.writeDouble(this.billAmountLimit)
        dest.writeString(this.myBillingId)
    }

    class DtoCreator : Parcelable.Creator<EnableAutoPaymentRequestDto> {
        override fun createFromParcel(source: Parcel): EnableAutoPaymentRequestDto {
            // The !! assertions throw if a string slot holds null; the non-null constructor types
            // keep writeToParcel from writing one.
            return EnableAutoPaymentRequestDto(
                source.readString()!!,
                source.readDouble(),
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EnableAutoPaymentRequestDto?> {
            return arrayOfNulls(size)
        }
    }
}
