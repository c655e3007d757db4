/*
 * Lists three settlement timings as a Parcelable enum that writes and reads each constant by its
 * name.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class SettlementTimeState : Parcelable {
    EARLY_SETTLEMENT,
    ONTIME_SETTLEMENT,
    DELAY_SETTLEMENT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant name is written, so reordering constants keeps old parcels readable
        // while renaming one does not.
        dest.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<SettlementTimeState> {
        override fun createFromParcel(parcel: Parcel): SettlementTimeState {
            // A null string fails the !! check, and a name matching no constant makes valueOf
            // throw IllegalArgumentException.
            return SettlementTimeState.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SettlementTimeState?> {
            return arrayOfNulls(size)
        }
    }
}
