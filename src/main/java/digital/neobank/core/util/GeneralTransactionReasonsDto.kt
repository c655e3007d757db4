/*
 * Holds one transaction reason with its text fields and two optional flags, and writes it to a
 * Parcel by hand. writeToParcel and the nested creator must handle the six fields in the same
 * order. Each nullable Boolean takes one int when null and two ints otherwise, so both sides must
 * agree on this layout.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class GeneralTransactionReasonsDto(
    val code: String?,
    val description: String?,
    val hintMessage: String?,
    val needsSatnaPlusDocuments: Boolean?,
    val satnaPlusForm6Enabled: Boolean?,
    val title: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(description)
        dest.writeString(hintMessage)
        // Nullable booleans: presence flag, then the value
        if (needsSatnaPlusDocuments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A true value is written as 1 then 1, false as 1 then 0, and null as a single 0.
            dest.writeInt(if (needsSatnaPlusDocuments) 1 else 0)
        }
        if (satnaPlusForm6Enabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (satnaPlusForm6Enabled) 1 else 0)
        }
        // Title comes after the variable-length Boolean blocks, so any change in how those are
        // written shifts where it is read.
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeneralTransactionReasonsDto> = GeneralTransactionReasonsDtoCreator()
    }




    class GeneralTransactionReasonsDtoCreator : Parcelable.Creator<GeneralTransactionReasonsDto> {
        override fun createFromParcel(parcel: Parcel): GeneralTransactionReasonsDto {
            return GeneralTransactionReasonsDto(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GeneralTransactionReasonsDto?> {
            return arrayOfNulls(size)
        }
    }


}
