/*
 * Holds the outcome of an advance-money availability check (amounts, percentages and two date
 * strings) and turns it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. Each nullable number
 * goes out as an int flag, 0 for null and 1 for present, followed by the value when present. The
 * strings are written with no flag. createDefault builds an instance with no nulls for callers
 * that need one.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keeps the class and its members out of code shrinking, so they stay as declared.
 */
@Keep
data class CheckForAvailableAdvanceMoneyResultDto(
    val allowableAmount: Double?,
    val wageAmount: Double?,
    val allowablePercentOfSalary: Float?,
    val interestPercent: Float?,
    val lateFeePercent: Float?,
    val createDate: String?,
    val settleDate: String?,

    val pendingRequestAmount: Double?,
    val totalDeptAmount: Double?,
    val minimumAmount: Double?,
    val totalAllowableAmount: Double?
) : Parcelable {

    /**
     * The order of writes here is the parcel layout, and createFromParcel reads it back step by
     * step. For example, wageAmount = null writes only 0, while 5.0 writes 1 and then 5.0. A new
     * field must go in at the same position on both sides, or every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (allowableAmount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(allowableAmount)
        }

        if (wageAmount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(wageAmount)
        }

        if (allowablePercentOfSalary == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(allowablePercentOfSalary)
        }

        if (interestPercent == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(interestPercent)
        }

        if (lateFeePercent == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeFloat(lateFeePercent)
        }

        // writeString accepts null itself, so the two dates need no presence flag and are read
        // back with plain readString.
        dest.writeString(createDate)
        dest.writeString(settleDate)

        if (pendingRequestAmount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(pendingRequestAmount)
        }
        if (totalDeptAmount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(totalDeptAmount)
        }
        if (minimumAmount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(minimumAmount)
        }
        if (totalAllowableAmount == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(totalAllowableAmount)
        }

    }

    /**
     * Returning 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckForAvailableAdvanceMoneyResultDto> =
            object : Parcelable.Creator<CheckForAvailableAdvanceMoneyResultDto> {
                override fun createFromParcel(parcel: Parcel): CheckForAvailableAdvanceMoneyResultDto {
                    // Each nullable number is preceded by a presence flag
                    return CheckForAvailableAdvanceMoneyResultDto(
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble(),
                        if (parcel.readInt() == 0) null else parcel.readDouble()
                    )
                }

                // Gives typed arrays of nulls for the platform to fill when it unparcels arrays of
                // this class.
                override fun newArray(size: Int): Array<CheckForAvailableAdvanceMoneyResultDto?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * All numbers are zero and both dates are empty strings, so callers get non-null values in
         * every field.
         */
        fun createDefault (): CheckForAvailableAdvanceMoneyResultDto {
            return CheckForAvailableAdvanceMoneyResultDto(
                allowableAmount = 0.0,
                wageAmount = 0.0,
                allowablePercentOfSalary = 0.0f,
                interestPercent = 0.0f,
                lateFeePercent = 0.0f,
                createDate = "",
                settleDate = "",
                pendingRequestAmount = 0.0,
                totalDeptAmount = 0.0,
                minimumAmount = 0.0,
                totalAllowableAmount = 0.0
            )

        }
    }
}
