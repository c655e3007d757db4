/*
 * Carries the outcome of an advance-money calculation (amounts, percentages, dates and secondary
 * payment entries) and moves it between Android components by hand-written parcelling.
 * writeToParcel and the private Parcel constructor must keep exactly the same field order. Each
 * nullable field is written as an int presence flag followed by its value. The list is written as
 * its size followed by its entries. CREATOR hands unparcelling to the private constructor.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

import java.util.ArrayList

@Keep
data class CalculateAdvanceMoneyDto(
    val createDate: String,
    val interestPercent: Float,
    val lateFeePercent: Int,
    val settleAmount: Double,
    val requestAmount: Double,
    val wageAmount: Double,
    val interestAmount: Double?,
    val settleDate: String,
    val penaltyPercent: Int? = null,
    val secondaryPaymentInfo: List<SecondaryPaymentInfo> = arrayListOf(),
    val totalWages: Double? = null
) : Parcelable {

    /**
     * Reads fields back in the order writeToParcel wrote them, so adding or reordering a field
     * means changing both places. A flag of 0 yields null and skips reading the value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<SecondaryPaymentInfo>(size).apply {
                // Reads exactly size entries, each rebuilt by SecondaryPaymentInfo's own creator.
                // For example, a stored 2 makes the loop read two entries, and a stored 0 adds
                // none.
                repeat(size) {
                    add(parcelableCreator<SecondaryPaymentInfo>().createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createDate)
        parcel.writeFloat(interestPercent)
        parcel.writeInt(lateFeePercent)
        parcel.writeDouble(settleAmount)
        parcel.writeDouble(requestAmount)
        parcel.writeDouble(wageAmount)
        // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
        if (interestAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(interestAmount)
        }
        parcel.writeString(settleDate)
        if (penaltyPercent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(penaltyPercent)
        }
        // The count goes before the entries so the constructor knows how many to read. An empty
        // list writes only 0.
        parcel.writeInt(secondaryPaymentInfo.size)
        secondaryPaymentInfo.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (totalWages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalWages)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Builds a placeholder with empty strings and zero amounts. interestAmount is explicitly
         * 0.0 rather than null, while penaltyPercent and totalWages stay null and the list stays
         * empty.
         */
        fun createEmpty() = CalculateAdvanceMoneyDto(
            "",
            0F,
            0,
            0.0,
            0.0,
            0.0,
            0.0,
            ""
        )

        @JvmField
        val CREATOR: Parcelable.Creator<CalculateAdvanceMoneyDto> =
            object : Parcelable.Creator<CalculateAdvanceMoneyDto> {

                override fun createFromParcel(parcel: Parcel): CalculateAdvanceMoneyDto {
                    return CalculateAdvanceMoneyDto(parcel)
                }

                override fun newArray(size: Int): Array<CalculateAdvanceMoneyDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
