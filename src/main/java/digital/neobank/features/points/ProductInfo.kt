/*
 * Carries one product's terms (amounts, percentages, loyalty-point costs and rewards, texts, and
 * nested wage and guide lists) and flattens them into an Android Parcel so they can be passed
 * between components. writeToParcel emits the fields in a fixed order, and
 * ProductInfoCreator.createFromParcel reads them back in exactly that order, so adding, removing
 * or reordering a field means changing both methods together. Nullable numbers and the amountSteps
 * and productWages lists are preceded by an int flag, 0 for null and 1 for present, while strings
 * rely on the Parcel's own null handling. Nested items are written by their own writeToParcel and
 * rebuilt by their own CREATOR.
 */
package digital.neobank.features.points

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class, which matters because the
 * Parcelable mechanism finds the CREATOR field by reflection.
 */
@Keep
data class ProductInfo(
    val autoConfirm: Boolean,
    val enabled: Boolean,
    val costLoyaltyPoint: Int?,
    val delaySettlementLoyaltyPoint: Int?,
    val id: Long?,
    val amountSteps: List<Double>?,
    val interestPercent: Float,
    val deptAmount: Double,
    val pendingRequestAmount: Double,
    val maximumAmount: Double,
    val creditAmount: Double,
    val minimumAmount: Double,
    val requiredCreditScore: Int,
    val requiredLoyaltyPoint: Int,
    val settleInMonth: Int,
    val onTimeSettlementLoyaltyPoint: Int,
    val penaltyPercent: Float?,
    val installmentType: String?,
    val description: String?,
    val title: String?,
    val hint: String?,
    val productWages:List<ProductWages>?,
    val productGuides:List<CreditLevelDescriptionDto>,
    val policy:String?
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field named CREATOR, which is where the Parcelable
         * mechanism looks for the creator.
         */
        @JvmField
        val CREATOR = ProductInfoCreator()

        /**
         * Builds a placeholder with false flags, zero numbers, empty strings and empty lists.
         * productWages is left null, so it is written as the 0 flag alone, while productGuides is
         * written as a size of 0.
         */
        fun empty(): ProductInfo {
            return ProductInfo(
                false,
                false,
                0,
                0,
                0L,
                emptyList(),
                0.0f,
                0.0,
                0.0,
                0.0,
                0.0,
                0.0,
                0,
                0,
                0,
                0,
                0.0f,
                "",
                "",
                "",
                "",
                null,
                emptyList(),
                ""
            )
        }
    }

    /**
     * Returning 0 declares that the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans travel as ints, and the creator reads any non-zero value as true.
        dest.writeInt(if (autoConfirm) 1 else 0)
        dest.writeInt(if (enabled) 1 else 0)
        // For example, a costLoyaltyPoint of 5 writes 1 and then 5, while null writes only 0. The
        // reader must therefore check the flag before it reads a value.
        if (costLoyaltyPoint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(costLoyaltyPoint)
        }
        if (delaySettlementLoyaltyPoint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(delaySettlementLoyaltyPoint)
        }
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        // For example, amountSteps of [1000.0, 2000.0] writes 1, then the size 2, then 1000.0 and
        // 2000.0. An empty list writes 1 and 0, which stays distinct from null.
        if (amountSteps == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(amountSteps.size)
            for (i in amountSteps) {
                dest.writeDouble(i)
            }
        }
        // Non-nullable numbers are written directly with no flag, in the same order the creator
        // reads them.
        dest.writeFloat(interestPercent)
        dest.writeDouble(deptAmount)
        dest.writeDouble(pendingRequestAmount)
        dest.writeDouble(maximumAmount)
        dest.writeDouble(creditAmount)
        dest.writeDouble(minimumAmount)
        dest.writeInt(requiredCreditScore)
        dest.writeInt(requiredLoyaltyPoint)
        dest.writeInt(settleInMonth)
        dest.writeInt(onTimeSettlementLoyaltyPoint)
        if (penaltyPercent == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(penaltyPercent)
        }
        // writeString accepts null, so these nullable strings need no flag of their own.
        dest.writeString(installmentType)
        dest.writeString(description)
        dest.writeString(title)
        dest.writeString(hint)
        // The layout is a flag, then the size, then each item's own writeToParcel output. After
        // reading the flag, the creator's helper reads the size and the items.
        if (productWages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productWages.size)
            for (productWage in productWages) {
                productWage.writeToParcel(dest, flags)
            }
        }

        // productGuides cannot be null, so it has no flag: only the size comes before the items.
        dest.writeInt(productGuides.size)
        for (productGuide in productGuides) {
            productGuide.writeToParcel(dest, flags)
        }

        // policy is written last, so it must also stay the last value the creator reads.
        dest.writeString(policy)
    }

    class ProductInfoCreator : Parcelable.Creator<ProductInfo?> {
        /**
         * Mirrors writeToParcel step by step. Reading one value too many or too few shifts every
         * value after it.
         */
        override fun createFromParcel(parcel: Parcel): ProductInfo {
            val localAutoConfirm: Boolean
            localAutoConfirm = if (parcel.readInt() == 0) {
                false
            } else {
                true
            }
            val localEnabled: Boolean
            localEnabled = if (parcel.readInt() == 0) {
                false
            } else {
                true
            }
            val localCostLoyaltyPoint: Int?
            localCostLoyaltyPoint = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val localDelaySettlementLoyaltyPoint: Int?
            localDelaySettlementLoyaltyPoint = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val localId: Long?
            localId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readLong()
            }
            val localAmountSteps: List<Double>?
            localAmountSteps = if (parcel.readInt() == 0) {
                null
            } else {
                // The loop runs until i equals the size, so a size of 0 yields an empty list
                // rather than null.
                val localSize = parcel.readInt()
                val localReadValue: ArrayList<Double> =
                    ArrayList<Double>(localSize)
                var i = 0
                while (i != localSize) {
                    localReadValue.add(parcel.readDouble())
                    i++
                }
                localReadValue
            }
            val localInterestPercent: Float
            localInterestPercent = parcel.readFloat()
            val localDeptAmount: Double
            localDeptAmount = parcel.readDouble()
            val localPendingRequestAmount: Double
            localPendingRequestAmount = parcel.readDouble()
            val localMaximumAmount: Double
            localMaximumAmount = parcel.readDouble()
            val localCreditAmount: Double
            localCreditAmount = parcel.readDouble()
            val localMinimumAmount: Double
            localMinimumAmount = parcel.readDouble()
            val localRequiredCreditScore: Int
            localRequiredCreditScore = parcel.readInt()
            val localRequiredLoyaltyPoint: Int
            localRequiredLoyaltyPoint = parcel.readInt()
            val localSettleInMonth: Int
            localSettleInMonth = parcel.readInt()
            val localOnTimeSettlementLoyaltyPoint: Int
            localOnTimeSettlementLoyaltyPoint = parcel.readInt()
            val localPenaltyPercent: Float?
            localPenaltyPercent = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readFloat()
            }
            val localInstallmentType: String? = parcel.readString()
            val localDescription: String? = parcel.readString()
            val localTitle: String? = parcel.readString()
            val localHint: String? = parcel.readString()

            val localWages: List<ProductWages>?
            localWages = if (parcel.readInt() != 0) {
                readParcelableArrayListFromParcel(ProductWages.CREATOR, parcel)
            } else {
                null
            }

            val localGuides: List<CreditLevelDescriptionDto>
            // Reads the size and items with no flag first, matching the writer, which always
            // writes productGuides.
            localGuides = readParcelableArrayListFromParcel(CreditLevelDescriptionDto.CREATOR, parcel)

            val policy = parcel.readString()

            return ProductInfo(
                localAutoConfirm,
                localEnabled,
                localCostLoyaltyPoint,
                localDelaySettlementLoyaltyPoint,
                localId,
                localAmountSteps,
                localInterestPercent,
                localDeptAmount,
                localPendingRequestAmount,
                localMaximumAmount,
                localCreditAmount,
                localMinimumAmount,
                localRequiredCreditScore,
                localRequiredLoyaltyPoint,
                localSettleInMonth,
                localOnTimeSettlementLoyaltyPoint,
                localPenaltyPercent,
                localInstallmentType,
                localDescription,
                localTitle,
                localHint,
                localWages,
                localGuides,
                policy
            )
        }

        // Reads a size prefix, then that many items through the given creator.
        private fun <T> readParcelableArrayListFromParcel(creator: Parcelable.Creator<T>, parcel: Parcel): ArrayList<T> {
            val size = parcel.readInt()
            val list = ArrayList<T>(size)
            var i = 0
            // Each createFromParcel call consumes exactly one item's bytes, leaving the parcel
            // positioned at the next item or field.
            while (i != size) {
                list.add(creator.createFromParcel(parcel))
                i++
            }
            return list
        }

        /**
         * Returns an array of the requested size filled with nulls, which is why the creator is
         * typed over ProductInfo?.
         */
        override fun newArray(size: Int): Array<ProductInfo?> {
            return arrayOfNulls(size)
        }
    }


}
