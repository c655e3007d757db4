/*
 * Describes a saved bill by identifier, type and name, and makes it Parcelable so it can be passed
 * between Android components. writeToParcel and the creator must handle the same three fields in
 * the same order, or values land in the wrong fields.
 */
package digital.neobank.features.billPaymentNew

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MyBillingRequest(
    val billIdentifier: String,
    val billType: String,
    val name: String
) : Parcelable {
    companion object {
        fun empty() = MyBillingRequest("", "", "")

        @JvmField
        val CREATOR: Parcelable.Creator<MyBillingRequest> = MyBillingRequestCreator()
    }

    /**
     * Returns zero because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(billIdentifier)
        dest.writeString(billType)
        dest.writeString(name)
    }

    class MyBillingRequestCreator : Parcelable.Creator<MyBillingRequest> {
        /**
         * Reads the fields in the order writeToParcel wrote them. Any null string throws here
         * through !!, so a parcel written with a missing field cannot be rebuilt.
         */
        override fun createFromParcel(parcel: Parcel): MyBillingRequest {
            return MyBillingRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MyBillingRequest?> {
            return arrayOfNulls(size)
        }
    }
}
