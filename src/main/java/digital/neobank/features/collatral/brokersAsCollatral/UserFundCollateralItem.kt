/*
 * Holds one collateral fund record and makes it Parcelable by hand so it can be passed between
 * Android components. writeToParcel and CREATOR.createFromParcel must visit the fields in the same
 * order. The nullable Long, Double and enum fields each come after an int flag, 0 for null and 1
 * for present, because a Parcel has no null form for those values.
 */
package digital.neobank.features.collatral.brokersAsCollatral

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class UserFundCollateralItem(
    var collateralFundId: String? = null,
    var fundName: String? = null,
    var fundNameSuffix: String? = null,
    var units: Long? = null,
    var amount: Double? = null,
    var date: String? = null,
    var reason: String? = null,
    var status: FundCollateralStatus? = null,
    var organizationName: String? = null,
    var organizationSupportingNumber: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(collateralFundId)
        writeString(fundName)
        writeString(fundNameSuffix)
        // For example, units = 5 writes 1 followed by 5L, while units = null writes only 0, and
        // the reader then skips readLong.
        if (units == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeLong(units!!)
        }
        if (amount == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(amount!!)
        }
        writeString(date)
        writeString(reason)
        if (status == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The status is written by its constant name, so renaming a FundCollateralStatus
            // constant makes valueOf throw IllegalArgumentException on a parcel that still holds
            // the old name.
            writeString(status!!.name)
        }
        writeString(organizationName)
        writeString(organizationSupportingNumber)

    }

    companion object CREATOR : Parcelable.Creator<UserFundCollateralItem> {
        override fun createFromParcel(parcel: Parcel): UserFundCollateralItem {
            return UserFundCollateralItem(
                collateralFundId = parcel.readString(),
                fundName = parcel.readString(),
                fundNameSuffix = parcel.readString(),
                units = if (parcel.readInt() == 0) null else parcel.readLong(),
                amount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                date = parcel.readString(),
                reason = parcel.readString(),
                status = if (parcel.readInt() == 0) null else FundCollateralStatus.valueOf(
                    parcel.readString()!!
                ),
                organizationName = parcel.readString(),
                organizationSupportingNumber = parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<UserFundCollateralItem?>(size)
    }
}
