/*
 * Holds a wage record with all fields nullable and makes it Parcelable by hand. writeToParcel
 * writes a presence flag and optional amount, then four strings in a fixed order. CREATOR reads
 * them back in that same order. The two sides must stay in step, because adding or reordering a
 * field on one side shifts every later read.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Wages(
    val amount: Double? = null,
    val id: String? = null,
    val persianTitle: String? = null,
    val title: String? = null,
    val wageType: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wages> = object : Parcelable.Creator<Wages> {
            override fun createFromParcel(parcel: Parcel): Wages {
                return Wages(
                    // a leading 0 marks a missing amount
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            // Returns an array of the requested size with every slot null, to be filled by the
            // caller.
            override fun newArray(size: Int): Array<Wages?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flag 0 means a null amount with no double following, and flag 1 means a double follows.
        // For example, amount 2.5 writes 1 then 2.5.
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(amount)
        }
        // These strings must stay in this order (id, persianTitle, title, wageType), because
        // createFromParcel reads them back positionally.
        dest.writeString(id)
        dest.writeString(persianTitle)
        dest.writeString(title)
        dest.writeString(wageType)
    }
}
