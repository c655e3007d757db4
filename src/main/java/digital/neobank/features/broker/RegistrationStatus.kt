/*
 * Lists the registration states a customer can have in a fund. Each state is made Parcelable by
 * writing the constant's name and reading it back with valueOf.
 */
package digital.neobank.features.broker

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class RegistrationStatus : Parcelable {
    NOT_REGISTERED, WAIT_FOR_ASSESSMENT, COMPLETED, NON;

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RegistrationStatus> {
            override fun createFromParcel(parcel: Parcel): RegistrationStatus {
                // A null string throws through !!, and a name that matches no constant makes
                // valueOf throw.
                return RegistrationStatus.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RegistrationStatus?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the name is written, so renaming a constant breaks reading older parcels.
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }
}
