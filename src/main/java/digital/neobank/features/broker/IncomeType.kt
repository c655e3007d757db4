/*
 * Lists the income kinds a fund can have and makes them Parcelable by writing the constant's name.
 * CREATOR reads that name back with valueOf, so writer and reader must agree on constant names.
 */
package digital.neobank.features.broker

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class IncomeType : Parcelable {
    FIXED, VARIABLE, NON;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class IncomeTypeCreator : Parcelable.Creator<IncomeType> {
        override fun createFromParcel(parcel: Parcel): IncomeType {
            // Throws if the string is null or matches no constant.
            return IncomeType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<IncomeType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IncomeType> = IncomeTypeCreator()
    }
}
