/*
 * Holds the date range and the selected car services of the success payments filter and carries
 * them through a Parcel. writeToParcel writes the fields in the same order that the Parcel
 * constructor reads them.
 */
package digital.neobank.features.carServices.paidBills

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SuccessPaymentsFilterItem(
    var fromDate: String? = null,
    var toDate: String? = null,
    var carServices: MutableList<CarServicesItem>? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        // A null list is written as 0, otherwise as 1 followed by the size and the items
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // The size that was read sets the list's starting capacity, and exactly that many
            // items are read next.
            val list = ArrayList<CarServicesItem>(size)
            repeat(size) { list.add(CarServicesItem.CREATOR.createFromParcel(parcel)) }
            list
        }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fromDate)
        dest.writeString(toDate)
        // A local copy lets the null check smart-cast the mutable property.
        val carServices = carServices
        if (carServices == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(carServices.size)
        // For example, two services are written as flag 1, size 2, and then each item in turn.
        for (item in carServices) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessPaymentsFilterItem> {
        override fun createFromParcel(parcel: Parcel): SuccessPaymentsFilterItem {
            return SuccessPaymentsFilterItem(parcel)
        }

        override fun newArray(size: Int): Array<SuccessPaymentsFilterItem?> {
            return arrayOfNulls(size)
        }
    }

}
