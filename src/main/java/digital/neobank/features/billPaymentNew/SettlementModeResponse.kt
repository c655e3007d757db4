/*
 * Carries a settlement option's cost, description, mode and name, all optional, and parcels them;
 * CREATOR reads the fields back in the order that writeToParcel writes them.
 */
package digital.neobank.features.billPaymentNew

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SettlementModeResponse(
    val cost: Long? = null,
    val desc: String? = null,
    val mode: String? = null,
    val name: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettlementModeResponse> =
            object : Parcelable.Creator<SettlementModeResponse> {
                override fun createFromParcel(parcel: Parcel): SettlementModeResponse {
                    return SettlementModeResponse(
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<SettlementModeResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 marker comes before cost so that null survives the round trip; a cost of 500
        // writes 1 then 500, while a null cost writes only 0, and the reader then returns null
        // without reading a long.
        if (this.cost == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeLong(this.cost)
        }
        parcel.writeString(this.desc)
        parcel.writeString(this.mode)
        parcel.writeString(this.name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
