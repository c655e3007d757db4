/*
 * Marks an association as active or expired, and sends the value through a Parcel by writing its
 * constant name as one string and restoring it by that name.
 */
package digital.neobank.features.points

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class AssociationStatus : Parcelable {
    ACTIVE,
    EXPIRED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssociationStatus> = object : Parcelable.Creator<AssociationStatus> {
            // Throws if the string read is null or matches no constant name.
            override fun createFromParcel(parcel: Parcel): AssociationStatus = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<AssociationStatus?> = arrayOfNulls(size)
        }
    }
}
