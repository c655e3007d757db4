/*
 * Enumerates the three roles a party can hold in a note, mapping each to a localized label and
 * button text and parceling it by constant name.
 */
package digital.neobank.features.profile.newEPromissoryNote

import digital.neobank.R

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class RoleType :
    Parcelable {
    GUARANTOR, ISSUER, OWNER;

    fun getRoleType(requireContext: Context) = when (this) {
        ISSUER -> requireContext.getString(R.string.issuerRoleType)
        OWNER -> requireContext.getString(R.string.ownerRoleType)
        GUARANTOR -> requireContext.getString(R.string.guarantorRoleType)
    }

    fun getButtonText(requireContext: Context): String = when (this) {
        ISSUER -> requireContext.getString(R.string.issuerButtonText)
        OWNER -> requireContext.getString(R.string.ownerButtonText)
        // Guarantors get no button text, so callers receive an empty string.
        GUARANTOR -> ""
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoleType> = ParcelCreator()

        /**
         * Codes do not follow declaration order: 0 is ISSUER although GUARANTOR is declared first,
         * and unknown codes give null.
         */
        fun fromCode(code: Int) = when (code) {
            0 -> ISSUER
            1 -> OWNER
            2 -> GUARANTOR
            else -> null
        }
    }

    class ParcelCreator : Parcelable.Creator<RoleType> {
        override fun createFromParcel(parcel: Parcel): RoleType {
            // Reads back the name written by writeToParcel; valueOf throws if the name matches no
            // constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RoleType?> {
            return arrayOfNulls(size)
        }
    }
}
