/*
 * Holds one bank's display and numbering data and makes it Parcelable by hand. writeToParcel
 * writes id and then the eight strings in declaration order, and CREATOR.createFromParcel reads
 * them back in that same order, so the two must change together. Fields from startColor onward are
 * non-null, and the reader asserts them with !!, so a null read there throws.
 */
package digital.neobank.core.util

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BankDto(
    val id: Long,
    val name: String?,
    val logo: String?,
    val startColor: String,
    val endColor: String,
    val cardPrefixes: String,
    var bankAccountWildCard: String,
    var shebaCodePrefix: String = "",
    val accountPrefix: String = "",
): Parcelable {
    companion object {
        /**
         * Gives id 0 and an empty string for every field; the last two take their "" defaults.
         */
        fun createDefault(): BankDto {
            return BankDto(0, "", "", "", "", "", "")
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<BankDto> {
            override fun createFromParcel(parcel: Parcel): BankDto {
                // Reads each value in the order it was written; adding, dropping or reordering a
                // field shifts every later value.
                return BankDto(
                    parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<BankDto?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(logo)
        dest.writeString(startColor)
        dest.writeString(endColor)
        dest.writeString(cardPrefixes)
        dest.writeString(bankAccountWildCard)
        dest.writeString(shebaCodePrefix)
        dest.writeString(accountPrefix)
    }
}
