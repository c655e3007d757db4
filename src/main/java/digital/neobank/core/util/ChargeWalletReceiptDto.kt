/*
 * Wraps a PaymentHandShakeResult body as a parcelable receipt whose parcel holds only that body's
 * data.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class ChargeWalletReceiptDto(
    val body: PaymentHandShakeResult
) : GeneralTransactionReceiptDto(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the body, so createFromParcel can read it back with the body's own creator and
     * restore the same receipt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        body.writeToParcel(dest, flags)
    }

    /**
     * Named CREATOR, which is the field Android looks up to unparcel this type.
     */
    companion object CREATOR : Parcelable.Creator<ChargeWalletReceiptDto> {
        override fun createFromParcel(parcel: Parcel): ChargeWalletReceiptDto {
            return ChargeWalletReceiptDto(parcelableCreator<PaymentHandShakeResult>().createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ChargeWalletReceiptDto?> {
            return arrayOfNulls(size)
        }
    }
}
