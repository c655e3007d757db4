/*
 * Carries an inquiry outcome, an optional boolean result and an optional Error, through a Parcel.
 * Each field is preceded by an int presence flag, and the boolean itself is stored as an int: 1
 * for true, 0 for false.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class InquiryResult(
    val result: Boolean? = null,
    val error: Error? = null
) :Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (result == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: result = false with no error writes the ints 1, 0, 0. Reading takes 1 as
            // present, 0 as false, and then 0 as no error.
            dest.writeInt(if (result) 1 else 0)
        }
        if (error == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            error.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<InquiryResult>{
        override fun createFromParcel(parcel: Parcel): InquiryResult {
            return InquiryResult(
                if(parcel.readInt()==0) null else parcel.readInt()!=0,
                if(parcel.readInt()!=0) Error.createFromParcel(parcel) else null
            )

        }

        override fun newArray(size: Int): Array<InquiryResult?> {
            return arrayOfNulls(size)

        }

    }
}
