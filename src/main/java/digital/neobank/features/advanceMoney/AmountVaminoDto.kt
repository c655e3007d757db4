/*
 * Carries an amount with an optional product id as a Parcelable, written as a double followed by a
 * nullable string.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AmountVaminoDto(
  val amount: Double,
  val productId: String? = "",
):Parcelable
{
    // The write order must match the read order in createFromParcel: amount first, then productId.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeString(productId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AmountVaminoDto> {
        override fun createFromParcel(parcel: Parcel): AmountVaminoDto {
            // readString can return null, so a null productId survives the round trip; the default
            // value applies only when the constructor is called without it.
            return AmountVaminoDto(parcel.readDouble(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AmountVaminoDto?> {
            return arrayOfNulls(size)
        }
    }
}
