/*
 * Lists the mobile operators, carries each across a Parcel as its constant name, and maps each to
 * a localized label and a drawable resource. Parceling writes only the name, so restoring depends
 * on valueOf finding the same constant again.
 */
package digital.neobank.features.internetPackage

import digital.neobank.R

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep


@Keep
enum class OperatorType : Parcelable {
    MCI, MTN, RIGHTEL, TALIA;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<OperatorType> {
        override fun createFromParcel(parcel: Parcel): OperatorType {
            // Reads back the string written by writeToParcel; renaming a constant breaks restoring
            // parcels written before the rename, and a null or unknown name throws.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<OperatorType?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The label is resolved through the given Context, so it follows that Context's locale and
     * resources.
     */
    fun getOperatorName(context: Context): String {
        return when (this) {
            MCI -> context.getString(R.string.resourceIdMci)
            MTN -> context.getString(R.string.resourceIdMtn)
            RIGHTEL -> context.getString(R.string.resourceIdRightel)
            TALIA -> context.getString(R.string.resourceIdTalia)
        }
    }

    fun getOperatorIcon(): Int {
        return when (this) {
            MCI -> R.drawable.resource_id_mci
            MTN -> R.drawable.resource_id_mtn
            RIGHTEL -> R.drawable.resource_id_rightel
            TALIA -> R.drawable.resource_id_talia
            else -> R.drawable.resource_id_default
        }
    }
}
