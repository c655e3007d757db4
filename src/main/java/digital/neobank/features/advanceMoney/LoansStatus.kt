/*
 * Lists the outcomes a loan eligibility check can take, and sends each one through a Parcel as its
 * constant name.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class LoansStatus: Parcelable {
    AVAILABLE,
    INCOMPLETE_REQUEST_EXISTS,
    IN_PROGRESS_REQUEST_EXISTS,
    ALREADY_ACTIVE_INSTALLMENT_LOAN_EXISTS,
    MAX_CREDIT_LIMIT_REACHED,
    INSUFFICIENT_POINT;

    companion object CREATOR : Parcelable.Creator<LoansStatus> {
        override fun createFromParcel(parcel: Parcel): LoansStatus {
            // Reading back needs the exact name the writer stored. A renamed constant makes
            // valueOf throw IllegalArgumentException, and a null string fails the cast.
            return valueOf(parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<LoansStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
