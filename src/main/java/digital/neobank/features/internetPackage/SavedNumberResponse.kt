/*
 * Models a saved phone number as returned, plus view-side flags, and makes it Parcelable by hand.
 * writeToParcel and CREATOR.createFromParcel must move the same fields in the same order: three
 * strings, a marked operator, a string, a marked SIM type, a string, then five booleans as ints.
 * Adding or reordering a property needs the same change in both, and in the positional constructor
 * call, or later fields are read from the wrong data. empty() gives an instance with every field
 * null or false.
 */
package digital.neobank.features.internetPackage

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class SavedNumberResponse(
    val createDate: String? = null,
    val id: String? = null,
    val name: String? = null,
    val operatorType: OperatorType? = null,
    val phoneNumber: String? = null,
    val simCardType: SimCardType? = null,
    val userId: String? = null,
    val isHeader: Boolean = false,
    var isFirst: Boolean = false,
    var isUnique: Boolean = false,
    var isLast: Boolean = false,
    var isChecked: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createDate)
        parcel.writeString(id)
        parcel.writeString(name)
        // A leading int marks whether the nullable enum follows
        if (operatorType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            operatorType.writeToParcel(parcel, flags)
        }
        parcel.writeString(phoneNumber)
        if (simCardType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            simCardType.writeToParcel(parcel, flags)
        }
        parcel.writeString(userId)
        // Booleans go out as 1 or 0, and createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (isHeader) 1 else 0)
        parcel.writeInt(if (isFirst) 1 else 0)
        parcel.writeInt(if (isUnique) 1 else 0)
        parcel.writeInt(if (isLast) 1 else 0)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SavedNumberResponse> {
            override fun createFromParcel(parcel: Parcel): SavedNumberResponse {
                // The arguments are positional, so their order must match both the constructor
                // declaration and the write order in writeToParcel.
                return SavedNumberResponse(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else OperatorType.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else SimCardType.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SavedNumberResponse?> {
                return arrayOfNulls(size)
            }
        }

        fun empty() = SavedNumberResponse()
    }
}
