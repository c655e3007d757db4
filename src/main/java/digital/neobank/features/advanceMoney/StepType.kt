/*
 * Enumerates eight step types and makes them Parcelable by writing and reading each constant's
 * name.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class StepType : Parcelable {
    ICS,
    INTRODUCE_GUARANTOR,
    PROVIDE_COLLATERAL,
    PROVIDE_GUARANTOR_COLLATERAL,
    DIGITAL_SIGNATURE,
    ACCEPT_GUARANTEE,
    GUARANTEE_REQUESTER_COLLATERAL,
    PROVIDE_GUARANTEE_COLLATERAL;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flags argument is ignored; the parcel receives just one string per value.
        dest.writeString(this.name)
    }

    companion object CREATOR : Parcelable.Creator<StepType> {
        override fun createFromParcel(parcel: Parcel): StepType {
            // Reads the name back; a null string fails the !! check and an unknown name makes
            // valueOf throw.
            return StepType.valueOf(parcel.readString()!!)
        }

        /**
         * Returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<StepType?> {
            return arrayOfNulls(size)
        }
    }
}
