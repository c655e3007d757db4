/*
 * Describes one fund offered as collateral, with a selection flag, and makes it Parcelable so it
 * can be passed in a Bundle or Intent. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order. The nullable units value is written as an int presence flag followed
 * by the long, and isSelected is written as an int.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FundCollateralOption(
    var fundId: String? = null,
    var fundName: String? = null,
    var fundNameSuffix: String? = null,
    var units: Long? = null,
    var date: String? = null,
    var reason: String? = null,
    var organizationName: String? = null,
    var organizationSupportingNumber: String? = null,
    val isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fundId)
        parcel.writeString(fundName)
        parcel.writeString(fundNameSuffix)
        // Presence flag followed by the value for the nullable units field
        val units = this.units
        if (units == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(units)
        }
        parcel.writeString(date)
        parcel.writeString(reason)
        parcel.writeString(organizationName)
        parcel.writeString(organizationSupportingNumber)
        // The Boolean is written as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FundCollateralOption> {
        /**
         * Reads the fields by position in the exact order writeToParcel wrote them, so reordering
         * either side misreads every later field. For units, a flag of 0 gives null; otherwise the
         * following long is read.
         */
        override fun createFromParcel(parcel: Parcel): FundCollateralOption = FundCollateralOption(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<FundCollateralOption?> = arrayOfNulls(size)
    }
}
