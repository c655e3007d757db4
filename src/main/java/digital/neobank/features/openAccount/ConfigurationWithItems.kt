/*
 * Moves one account-opening configuration, with its payment items and balance figures, between
 * Android components by flattening it into a Parcel. writeToParcel and createFromParcel must
 * handle the fields in the same constructor order. Nullable numbers and booleans are written with
 * an int presence marker first, while strings rely on the Parcel's own null handling.
 */
package digital.neobank.features.openAccount

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * isSelected is the only var, so selection can change on an instance while every other field stays
 * fixed after construction.
 */
@Keep
data class ConfigurationWithItems(
    val configId: String?,
    val description: String?,
    val giftBalanceAmount: Double?,
    var isSelected: Boolean?,
    val items: ArrayList<ConfigurationPaymentItem>?,
    val minimumBalanceAmount: Double?,
    val minimumBalanceText: String?,
    val showWageDetailsList: Boolean?,
    val showWalletBalance: Boolean?,
    val title: String?,
    val totalPaymentAmount: Double?,
    val totalPaymentText: String?,
    val walletBalanceAmount: Double?,
    val walletBalanceText: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(configId)
        parcel.writeString(description)
        // A non-null value writes marker 1 and then the value, and null writes a lone 0. For
        // example, 5.0 writes 1, 5.0 and null writes just 0, so the reader must check the marker
        // before reading a double.
        giftBalanceAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        isSelected?.let {
            parcel.writeInt(1)
            // A boolean is stored as a second int, so true becomes 1, 1 and false becomes 1, 0.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        items?.let {
            parcel.writeInt(1)
            // Size followed by each item, without per-item null markers
            parcel.writeInt(it.size)
            for (item in it) {
                // Each item appends its own fields inline. ConfigurationPaymentItem's reader must
                // consume exactly these values, or every later field here is read from the wrong
                // position.
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        minimumBalanceAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(minimumBalanceText)
        showWageDetailsList?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        showWalletBalance?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(title)
        totalPaymentAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(totalPaymentText)
        walletBalanceAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(walletBalanceText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ConfigurationWithItems> {
        /**
         * Arguments are evaluated left to right, which keeps the reads in writeToParcel's order.
         * Reordering the constructor parameters without changing both methods breaks the format.
         */
        override fun createFromParcel(parcel: Parcel): ConfigurationWithItems = ConfigurationWithItems(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                // Any nonzero second int reads as true, matching the 1 or 0 that was written.
                parcel.readInt() != 0
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                // A count of 0 yields an empty list, which differs from the null produced by a 0
                // marker.
                val size = parcel.readInt()
                val list = ArrayList<ConfigurationPaymentItem>(size)
                repeat(size) {
                    list.add(ConfigurationPaymentItem.CREATOR.createFromParcel(parcel))
                }
                list
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            },
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            },
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            },
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ConfigurationWithItems?> {
            return arrayOfNulls(size)
        }
    }
}
