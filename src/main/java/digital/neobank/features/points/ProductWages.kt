/*
 * Holds one wage entry and implements Parcelable by hand so it can travel in a Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order and with the
 * same types, or values land in the wrong fields.
 */
package digital.neobank.features.points

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProductWages(
    val title: String,
    val valueType: String,
    val wageType: String,
    val settleAccountNumber: String,
    val deleted: Boolean,
    val id: Long,
    val value: Long,
    val description: String,
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(valueType)
        parcel.writeString(wageType)
        parcel.writeString(settleAccountNumber)
        // Parcel has no boolean write here, so true is stored as 1 and false as 0, and a nonzero
        // read becomes true.
        parcel.writeInt(if (deleted) 1 else 0)
        parcel.writeLong(id)
        parcel.writeLong(value)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductWages> {
        override fun createFromParcel(parcel: Parcel): ProductWages {
            return ProductWages(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ProductWages?> {
            return arrayOfNulls(size)
        }
    }
}
