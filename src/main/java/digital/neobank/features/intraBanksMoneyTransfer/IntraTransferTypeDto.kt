/*
 * Carries one transfer option and copies it through an Android Parcel by hand. writeToParcel
 * writes the fields in declaration order. Each nullable Boolean, enum and Double gets an int flag
 * first: 0 for null, 1 followed by the value. Strings go straight through writeString, which takes
 * null itself. TransferTypeCreator reads the values back in exactly the same order, so the two
 * methods must always change together.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * dailyTransactionLimit is the only var, so it can be changed after construction. The last five
 * fields default to null, so callers can build the object from the first eight values alone.
 */
@Keep
data class IntraTransferTypeDto(
    val enabled: Boolean?,
    val info: String?,
    val message: String?,
    val transferType: String?,
    val processingType: IntraTransferProcessingType?,
    val title: String?,
    val display: Boolean?,
    val wage: Double?,
    var dailyTransactionLimit: Double? = null,
    val isDestinationAccountForCustomer: Boolean? = null,
    val destinationAccountNumber: String? = null,
    val destinationCardNumber: String? = null,
    val destinationIban: String? = null,
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // A nullable Boolean takes up to two ints: null writes 0, false writes 1 then 0, and
            // true writes 1 then 1.
            if (enabled == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (enabled) 1 else 0)
            }
            writeString(info)
            writeString(message)
            writeString(transferType)
            if (processingType == null) writeInt(0)
            else {
                writeInt(1)
                // The enum is stored by its constant name and read back with valueOf, so the name
                // must match a constant of IntraTransferProcessingType.
                writeString(processingType.name)
            }
            writeString(title)
            if (display == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (display) 1 else 0)
            }
            if (wage == null) writeInt(0)
            else {
                writeInt(1)
                writeDouble(wage)
            }
            // The var property is copied to a local so that the null check smart-casts it to
            // Double for writeDouble.
            val limit = dailyTransactionLimit
            if (limit == null) writeInt(0)
            else {
                writeInt(1)
                writeDouble(limit)
            }
            if (isDestinationAccountForCustomer == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isDestinationAccountForCustomer) 1 else 0)
            }
            writeString(destinationAccountNumber)
            writeString(destinationCardNumber)
            writeString(destinationIban)
        }
    }

    class TransferTypeCreator : Parcelable.Creator<IntraTransferTypeDto> {
        override fun createFromParcel(parcel: Parcel): IntraTransferTypeDto {
            // The constructor arguments are positional and follow the write order one to one; one
            // misplaced read would shift every value after it.
            return IntraTransferTypeDto(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws IllegalArgumentException for an unknown name, and the
                    // non-null assertion throws if the stored string is null.
                    IntraTransferProcessingType.valueOf(parcel.readString()!!)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readDouble()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Gives an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<IntraTransferTypeDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntraTransferTypeDto> = TransferTypeCreator()
    }
}
