/*
 * Holds a car service's optional title and its id, and implements Parcelable by hand, so
 * writeToParcel and createFromParcel must read and write in the same order: title first, then id.
 */
package digital.neobank.features.carServices.paidBills

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CarServicesItem(
    var title: String?=null,
    var id: String,

    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarServicesItem> {
        override fun createFromParcel(parcel: Parcel): CarServicesItem {
            // The id is asserted non-null, which matches what writeToParcel writes; a parcel with
            // a null second string throws here.
            return CarServicesItem(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CarServicesItem?> {
            return arrayOfNulls(size)
        }
    }
}
