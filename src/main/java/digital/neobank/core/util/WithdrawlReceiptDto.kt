/*
 * Wraps a withdrawal body as a transaction receipt that subclasses GeneralTransactionReceiptDto.
 * Its parcel form is exactly the body's parcel form, since nothing extra is written.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WithdrawlReceiptDto(
    val body: WithDrawResponstDto
) : GeneralTransactionReceiptDto(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Delegates entirely to the body, so the parcel layout equals a bare WithDrawResponstDto.
        body.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawlReceiptDto> {
        override fun createFromParcel(parcel: Parcel): WithdrawlReceiptDto {
            // Reverses the delegation by reading the body's ten strings through its CREATOR.
            return WithdrawlReceiptDto(WithDrawResponstDto.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<WithdrawlReceiptDto?> {
            return arrayOfNulls(size)
        }
    }
}
