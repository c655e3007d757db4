/*
 * Lists the three note roles and maps each one to localized labels. The enum is Parcelable by
 * writing its constant name, so it can travel as an argument.
 */
package digital.neobank.features.profile.ePromissoryNote

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import digital.neobank.R

@Keep
enum class RoleType : Parcelable {
    GUARANTOR,
    ISSUER,
    OWNER;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the name is written, so createFromParcel must read exactly one string back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RoleType> = object : Parcelable.Creator<RoleType> {
            override fun createFromParcel(parcel: Parcel): RoleType {
                // A null string throws here, and a renamed constant makes valueOf fail for parcels
                // written under the old name.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RoleType?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun getButtonText(requireContext: Context) = when (this){
        // GUARANTOR gets an empty label, while the other two roles use string resources.
        GUARANTOR -> ""
        ISSUER -> requireContext.getString(R.string.final_confirm)
        OWNER -> requireContext.getString(R.string.issue_e_promissory_note)
    }

    fun getRoleType(requireContext: Context) = when (this){
        GUARANTOR -> requireContext.getString(R.string.buyer)
        ISSUER -> requireContext.getString(R.string.issuer)
        OWNER -> requireContext.getString(R.string.seller)
    }
}
