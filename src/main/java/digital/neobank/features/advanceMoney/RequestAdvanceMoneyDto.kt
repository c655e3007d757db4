/*
 * Holds an advance-money request: the amount, the optional organization, the bank account and the
 * optional product. It can be parcelled to pass between Android components. writeToParcel and the
 * Parcel constructor must keep the same field order and the same null flags.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RequestAdvanceMoneyDto(

    val requestAmount: Double,
    val organizationId: Long?,
    var bankAccountId: Long,
    var productId: Long?,

    ):Parcelable {
    /**
     * Reads back in the order written: a double, then a flag and long for organizationId, a long,
     * then a flag and long for productId. A zero flag means null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readLong(),
        if (parcel.readInt() != 0) parcel.readLong() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(requestAmount)
        // Nullable values are written as a presence flag followed by the value
        val organizationId = this.organizationId
        if (organizationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(organizationId)
        }
        parcel.writeLong(bankAccountId)
        val productId = this.productId
        // A null productId writes only the 0 flag and returns, so the reader sees 0 and reads no
        // long.
        if (productId == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeLong(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the Parcelable factory through the static field named CREATOR, so this
     * companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<RequestAdvanceMoneyDto> {
        override fun createFromParcel(parcel: Parcel): RequestAdvanceMoneyDto {
            return RequestAdvanceMoneyDto(parcel)
        }

        override fun newArray(size: Int): Array<RequestAdvanceMoneyDto?> {
            return arrayOfNulls(size)
        }
    }
}
