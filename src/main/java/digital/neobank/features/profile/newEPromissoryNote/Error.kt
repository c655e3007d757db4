/*
 * Holds an error code and message that can be sent through a Parcel. Both sides handle the code
 * first and the message second.
 */
package digital.neobank.features.profile.newEPromissoryNote

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Error(
    val code: Int?=null,
    val message: String?=null
): Parcelable {
    companion object CREATOR : Parcelable.Creator<Error> {
        override fun createFromParcel(parcel: Parcel): Error {
            // The code uses a presence int. A null code is written as a lone 0, while code 5 is
            // written as 1 then 5. The second readInt runs only when the first value is non-zero.
            val code = if (parcel.readInt() == 0) null else parcel.readInt()
            val message = parcel.readString()
            return Error(code,message)
        }

        override fun newArray(size: Int): Array<Error?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(code!!.toInt())
        }
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }
}
