/*
 * Carries one wage entry, made of an optional amount and four optional text fields, and writes it
 * to an Android Parcel by hand. writeToParcel and CREATOR.createFromParcel must keep the same
 * field order: the flag and amount first, then id, persianTitle, title and wageType.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Wages(
    val amount: Double? = null,
    val id: String? = null,
    val persianTitle: String? = null,
    val title: String? = null,
    val wageType: String? = null
)  : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 marks whether the nullable amount follows
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(amount)
        }
        out.writeString(id)
        out.writeString(persianTitle)
        out.writeString(title)
        out.writeString(wageType)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Wages> {
            // The flag is read first and decides whether a double is read at all, so a 0 gives a
            // null amount and the next read is already the id string.
            override fun createFromParcel(parcel: Parcel): Wages {
                return Wages(
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Wages?> {
                return arrayOfNulls(size)
            }
        }
    }
}
