/*
 * Wraps the list of transfer options together with display flags and an exception message, and
 * parcels them by hand. The list is written as a flag, a count and then each element through
 * IntraTransferTypeDto.writeToParcel. ResponseCreator reads the same count and rebuilds each
 * element with IntraTransferTypeDto.CREATOR, so the formats in both classes must stay in step.
 */
package digital.neobank.features.intraBanksMoneyTransfer

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class IntraTransferTypeResponseDto(
    val transferTypes: List<IntraTransferTypeDto>?,
    val displaySaveDestination: Boolean?,
    val isDestinationAccountForCustomer: Boolean? = null,
    val exceptionMessage: String,
    val showExceptionMessage: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (transferTypes == null) writeInt(0)
            else {
                writeInt(1)
                // For two options this writes 1, 2, then the two element blocks inline, with no
                // separator between them.
                writeInt(transferTypes.size)
                for (transferType in transferTypes) transferType.writeToParcel(this, flags)
            }
            if (displaySaveDestination == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (displaySaveDestination) 1 else 0)
            }
            if (isDestinationAccountForCustomer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isDestinationAccountForCustomer) 1 else 0)
            }
            // Both trailing fields are non-null, so no presence flag is written. The read side
            // asserts the string is non-null.
            writeString(exceptionMessage)
            writeInt(if (showExceptionMessage) 1 else 0)
        }
    }

    class ResponseCreator : Parcelable.Creator<IntraTransferTypeResponseDto> {
        override fun createFromParcel(parcel: Parcel): IntraTransferTypeResponseDto {
            return IntraTransferTypeResponseDto(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // A null list writes only the 0 flag. An empty list writes 1 and then 0, and
                    // reads back as an empty list rather than null.
                    val size = parcel.readInt()
                    val list = ArrayList<IntraTransferTypeDto>(size)
                    // Each element consumes its own fields from the same parcel in turn, so the
                    // count must match what was written.
                    repeat(size) { list.add(IntraTransferTypeDto.CREATOR.createFromParcel(parcel)) }
                    list
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
        }

        /**
         * Gives an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<IntraTransferTypeResponseDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Builds a default with no options, all flags false and an empty exception message that is
         * not shown.
         */
        fun empty() = IntraTransferTypeResponseDto(listOf(), false, false, "", false)

        /**
         * This is static for the same reason as the CREATOR in IntraTransferTypeDto.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<IntraTransferTypeResponseDto> = ResponseCreator()
    }
}
