/*
 * Lists the two SIM card billing types, gives each a localized label, and parcels a value as its
 * constant name.
 */
package digital.neobank.features.internetPackage

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import digital.neobank.R

@Keep
enum class SimCardType : Parcelable {
    POST_PAID,
    PRE_PAID;

    fun getTypeName(context: Context): String {
        return when (this) {
            POST_PAID -> context.getString(R.string.post_paid)
            PRE_PAID -> context.getString(R.string.pre_paid)
        }
    }

    /**
     * Only the name is written, and createFromParcel turns it back into a constant with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimCardType> {
        override fun createFromParcel(parcel: Parcel): SimCardType {
            // A null string throws NullPointerException through !!, and a name matching no
            // constant throws IllegalArgumentException from valueOf.
            return SimCardType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SimCardType?> {
            return arrayOfNulls(size)
        }
    }
}
