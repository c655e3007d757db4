/*
 * Defines two payment kinds that can be passed between Android components as a Parcelable.
 * writeToParcel stores the constant's name as a string, and CREATOR reads it back with valueOf, so
 * both sides depend on the same constant names. getIcon picks a drawable by kind and by dark or
 * light theme.
 */
package digital.neobank.features.advanceMoney

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import digital.neobank.R

@Keep
enum class TypeName:Parcelable {

    NON_INSTALLMENT, INSTALLMENT;

    companion object CREATOR : Parcelable.Creator<TypeName> {
        override fun createFromParcel(parcel: Parcel): TypeName {
            // This throws if the string is null or is not a constant name. A parcel written by
            // writeToParcel always holds a valid name.
            return TypeName.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TypeName?> {
            return arrayOfNulls(size)
        }
    }

    fun getName(context: Context) : String{
        return when(this){
            INSTALLMENT-> context.getString(R.string.installment_amount)
            NON_INSTALLMENT-> context.getString(R.string.installment_amount)
        }
    }

    /**
     * For example, INSTALLMENT with isDark true gives the dark hourglass drawable.
     */
    fun getIcon(isDark: Boolean): Int {
        return when (this) {
            INSTALLMENT -> if (isDark) R.drawable.ic_installment_hourglass_dark else R.drawable.ic_installment_hourglass_light
            NON_INSTALLMENT -> if (isDark) R.drawable.ic_installment_oneple_dark else R.drawable.ic_installment_oneple_light
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
