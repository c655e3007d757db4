/*
 * Wraps one transfer response as a parcelable receipt that is also a GeneralTransactionReceiptDto.
 * It writes nothing of its own, so its parcel layout is exactly the body's.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class W2WTransferReceiptDto(
    val body: W2WTransferResponsetDto
) : GeneralTransactionReceiptDto(), Parcelable {
    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the parcel
     * framework requires.
     */
    companion object CREATOR : Parcelable.Creator<W2WTransferReceiptDto> {
        override fun createFromParcel(parcel: Parcel): W2WTransferReceiptDto {
            return W2WTransferReceiptDto(W2WTransferResponsetDto.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<W2WTransferReceiptDto?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        body.writeToParcel(dest, flags)
    }
}
