/*
 * Lists four promissory-note party roles, maps each to a localized label, and parcels itself by
 * constant name.
 */
package digital.neobank.features.profile.ePromissoryNote

import digital.neobank.R

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class HovitaRoleType : Parcelable {
    ISSUER,
    GUARANTOR,
    PREVIOUS_OWNER,
    CURRENT_OWNER;

    /**
     * Exhaustive when: a new constant won't compile until it gets a string resource here.
     */
    fun getRoleType(requireContext: Context): String {
        return when(this){
            ISSUER -> requireContext.getString(R.string.roleIssuer)
            GUARANTOR -> requireContext.getString(R.string.roleGuarantor)
            CURRENT_OWNER -> requireContext.getString(R.string.roleCurrentOwner)
            PREVIOUS_OWNER -> requireContext.getString(R.string.rolePreviousOwner)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes only the name, which createFromParcel turns back into the constant via valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<HovitaRoleType> {
        override fun createFromParcel(parcel: Parcel): HovitaRoleType {
            // A null or unknown name throws instead of yielding a default.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<HovitaRoleType?> {
            return arrayOfNulls(size)
        }
    }


}
