/*
 * Holds one EPN type option with its amounts, titles, wage list and a mutable selected flag, and
 * writes it to a Parcel by hand. A Parcel stores no field names, so writeToParcel and
 * createFromParcel must handle the same fields in the same order. If one side changes without the
 * other, every later read is shifted.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class EpnType(
        val enable: Boolean? = null,
        val epnAmount: Double? = null,
        val id: String? = null,
        val loanAmount: Double? = null,
        val persianTitle: String? = null,
        val title: String? = null,
        val wages: List<Wages>? = null,
        var selected:Boolean = false
) : Parcelable {
        companion object CREATOR : Parcelable.Creator<EpnType> {
            override fun createFromParcel(parcel: Parcel): EpnType {
                // Each nullable primitive is preceded by a presence int. For example, enable =
                // false is written as 1 then 0 and read back here as non-null, then false. A null
                // is written as a lone 0, so the second read is skipped.
                val enable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val epnAmount =if (parcel.readInt() == 0) null else parcel.readDouble()
                val id = parcel.readString()
                val loanAmount =if (parcel.readInt() == 0) null else parcel.readDouble()
                val persianTitle = parcel.readString()
                val title = parcel.readString()
                var wages: ArrayList<Wages>? = null
                // Wages are read as a presence flag, then a count, then that many items. Each item
                // read must consume exactly what wage.writeToParcel wrote, or the selected flag
                // that follows is read from the wrong position.
                if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    var i = 0
                    wages = ArrayList(size)
                    while (i != size) {
                        wages.add(Wages.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
                val selected = parcel.readInt() != 0
                return EpnType(enable,epnAmount,id,loanAmount,persianTitle,title,wages,selected)
            }

            override fun newArray(size: Int): Array<EpnType?> {
                return arrayOfNulls(size)
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            if (enable == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(if (enable) 1 else 0)
            }
            if (epnAmount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(epnAmount!!.toDouble())
            }
            dest.writeString(id)
            if (loanAmount == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(loanAmount!!.toDouble())
            }
            dest.writeString(persianTitle)
            dest.writeString(title)
            if (wages == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(wages.size)
                for (wage in wages) {
                    wage.writeToParcel(dest, flags)
                }
            }
            // Because selected is never null, it is written as a single int with no presence flag.
            dest.writeInt(if(selected) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }
    }
