/*
 * Pairs a card number with its DigitalBankCardStatus and makes the pair Parcelable, storing the
 * status as its enum name string.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class CardDto(
    val cardNumber: String,
    val status: DigitalBankCardStatus
) : Parcelable {

    /**
     * The status is restored with valueOf on the stored name, so a name with no matching constant
     * throws IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!, DigitalBankCardStatus.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardNumber)
        parcel.writeString(status.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CardDto> {
        override fun createFromParcel(parcel: Parcel): CardDto {
            return CardDto(parcel)
        }

        override fun newArray(size: Int): Array<CardDto?> {
            return arrayOfNulls(size)
        }
    }
}
