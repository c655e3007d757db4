/*
 * Lists four role constants, maps each to a localized label through a Context, and makes the enum
 * Parcelable by writing and reading its constant name. fromOrdinal turns integer codes 0 to 3 into
 * constants and returns null for any other code.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import digital.neobank.R

@Keep
enum class HovitaRoleType : Parcelable {
    ISSUER,
    GUARANTOR,
    PREVIOUS_OWNER,
    CURRENT_OWNER;

    /**
     * The when has no else branch, so adding a constant fails to compile until it gets a label
     * here.
     */
    fun getRoleType(requireContext: Context): String {
        return when (this) {
            ISSUER -> requireContext.getString(R.string.issuer_item)
            GUARANTOR -> requireContext.getString(R.string.guarantor_item)
            CURRENT_OWNER -> requireContext.getString(R.string.current_owner_title)
            PREVIOUS_OWNER -> requireContext.getString(R.string.previous_owner_item)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written. Renaming a constant means parcels written with the old name
        // can no longer be read back.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HovitaRoleType> = RoleCreator()

        // Codes 2 and 3 do not follow the declaration order of the constants.
        fun fromOrdinal(n: Int): HovitaRoleType? = when (n) {
            0 -> ISSUER
            1 -> GUARANTOR
            2 -> CURRENT_OWNER
            3 -> PREVIOUS_OWNER
            else -> null
        }
    }

    class RoleCreator : Parcelable.Creator<HovitaRoleType> {
        override fun createFromParcel(parcel: Parcel): HovitaRoleType {
            // valueOf throws IllegalArgumentException for an unknown name, and !! throws when the
            // parcel holds a null string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HovitaRoleType?> {
            return arrayOfNulls(size)
        }
    }
}
