/*
 * Pairs an optional payment amount with a title as a Parcelable; writeToParcel and CREATOR share a
 * layout of presence flag, optional double, then title.
 */
package digital.neobank.features.openAccount

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ConfigurationPaymentItem(
    val amount: Double?,
    val title: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag marks whether an amount follows
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ConfigurationPaymentItem> {
            override fun createFromParcel(parcel: Parcel): ConfigurationPaymentItem {
                return ConfigurationPaymentItem(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ConfigurationPaymentItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
