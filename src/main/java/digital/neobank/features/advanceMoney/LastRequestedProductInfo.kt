/*
 * Holds the state of the last product request, with settlement period, advance id, two loan
 * statuses, amount and product id, and moves it between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order and with the
 * same null flags, or reading goes wrong.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LastRequestedProductInfo(
    val settlementPeriodId: String? = null,
    val advanceMoneyId: String? = null,
    val requestStatus: LoansStatus? = null,
    val requestedAmount: Long? = null,
    val requestedProductId: String? = null,
    val status: LoansStatus? = null,
) : Parcelable {

    /**
     * Writes in the order that createFromParcel reads: two strings, flagged requestStatus, flagged
     * amount, a string, then flagged status.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(settlementPeriodId)
        parcel.writeString(advanceMoneyId)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (requestStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            requestStatus.writeToParcel(parcel, flags)
        }
        if (requestedAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(requestedAmount)
        }
        parcel.writeString(requestedProductId)
        // status is the last field written, so the return here only skips its payload.
        if (status == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        status.writeToParcel(parcel, flags)
    }

    /**
     * Returns 0 because the parcel holds only strings, ints, a long and nested LoansStatus data.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds the object by reading the values back in the order they were written.
     */
    companion object CREATOR : Parcelable.Creator<LastRequestedProductInfo> {
        override fun createFromParcel(parcel: Parcel): LastRequestedProductInfo {
            return LastRequestedProductInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let {
                    // A flag of 0 means no payload follows, so nothing more is read; any other
                    // value reads a LoansStatus.
                    if (it == 0) null
                    else LoansStatus.CREATOR.createFromParcel(parcel)
                },
                parcel.readInt().let {
                    if (it == 0) null
                    else parcel.readLong()
                },
                parcel.readString(),
                parcel.readInt().let {
                    if (it == 0) null
                    else LoansStatus.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<LastRequestedProductInfo?> {
            return arrayOfNulls(size)
        }
    }
}
