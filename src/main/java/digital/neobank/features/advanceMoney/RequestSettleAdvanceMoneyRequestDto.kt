/*
 * Holds a settle request made of an optional amount and a transaction PIN, and can be parcelled.
 * The constructor reads a flag, then maybe a double, then the PIN string. This matches the
 * writer's order exactly.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RequestSettleAdvanceMoneyRequestDto(

    val amount: Double?,
    val transactionPin: String?,

    ):Parcelable {
    /**
     * A 0 flag yields a null amount and skips the double, so an unset amount costs one int before
     * the PIN.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable amount is written as a presence flag followed by the value
        val amount = this.amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(transactionPin)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android finds the factory by that static field name
     * when it rebuilds the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RequestSettleAdvanceMoneyRequestDto> {
        override fun createFromParcel(parcel: Parcel): RequestSettleAdvanceMoneyRequestDto {
            return RequestSettleAdvanceMoneyRequestDto(parcel)
        }

        override fun newArray(size: Int): Array<RequestSettleAdvanceMoneyRequestDto?> {
            return arrayOfNulls(size)
        }
    }
}
