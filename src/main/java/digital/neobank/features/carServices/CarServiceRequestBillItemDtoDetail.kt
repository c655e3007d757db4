/*
 * Holds one title and description line of a car service bill and serializes it as two strings, so
 * it can travel inside a bill's parcel.
 */
package digital.neobank.features.carServices

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class CarServiceRequestBillItemDtoDetail(
    val description: String? = null,
    val title: String? = null
) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, description and then title;
     * changing either side alone would swap them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The bill response calls createFromParcel directly, once for each stored detail.
     */
    companion object CREATOR : Parcelable.Creator<CarServiceRequestBillItemDtoDetail> {
        override fun createFromParcel(parcel: Parcel): CarServiceRequestBillItemDtoDetail {
            return CarServiceRequestBillItemDtoDetail(parcel)
        }

        override fun newArray(size: Int): Array<CarServiceRequestBillItemDtoDetail?> {
            return arrayOfNulls(size)
        }
    }
}
