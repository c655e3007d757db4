/*
 * Wraps a W2WReceiveReportDto body as a GeneralTransactionReceiptDto that is Parcelable, and hands
 * all parcel reading and writing to that body.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class ReceiveWalletTransferReceiptDto(
    val body: W2WReceiveReportDto
): GeneralTransactionReceiptDto(), Parcelable {

    // Only the body is parcelled; it writes itself inline.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        body.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiveWalletTransferReceiptDto> {
        override fun createFromParcel(parcel: Parcel): ReceiveWalletTransferReceiptDto {
            // The body's own CREATOR reads the parcel, so this must stay the exact mirror of
            // writeToParcel; a field added here would need writing and reading at both ends.
            return ReceiveWalletTransferReceiptDto(W2WReceiveReportDto.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ReceiveWalletTransferReceiptDto?> {
            return arrayOfNulls(size)
        }
    }

}
