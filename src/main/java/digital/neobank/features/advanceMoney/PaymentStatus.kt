/*
 * Names the payment states of a loan and sends each one through a Parcel as its constant name.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
enum class PaymentStatus: Parcelable {
    IN_PROGRESS_PAYMENT,
    PAID,
    NOT_PAID;

    companion object CREATOR : Parcelable.Creator<PaymentStatus> {
        override fun createFromParcel(parcel: Parcel): PaymentStatus {
            // A null string fails the cast and an unknown name makes valueOf throw, so the writer
            // and reader must share these names.
            return valueOf(parcel.readString() as String)
        }

        override fun newArray(size: Int): Array<PaymentStatus?> {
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
