/*
 * Carries one billing entry, optionally with its automatic-payment details and bill type, and
 * serializes it to an Android Parcel by hand so it can be passed between components. Serialization
 * writes every constructor value in a fixed order, and CREATOR reads them back in that same order,
 * so the two must be changed together.
 */
package digital.neobank.features.billPayment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MyBillingResponse(
    val autoPaymentResponse: AutoPaymentResponse? = null,
    val billIdentifier: String,
    val billType: BillTypes?,
    val name: String?,
    val id: Long,
    val isHeader: Boolean,
    var isFirst: Boolean = false,
    var isUnique: Boolean = false,
    var isLast: Boolean = false,
    var isChecked: Boolean = false
) : Parcelable
{
    // Each nullable nested object is preceded by an int marker, 0 for null and 1 for present,
    // which createFromParcel checks before handing off to that type's CREATOR.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (autoPaymentResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            autoPaymentResponse.writeToParcel(parcel, flags)
        }
        parcel.writeString(billIdentifier)
        if (billType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            billType.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeLong(id)
        // Booleans are written as ints, and any nonzero value reads back as true.
        parcel.writeInt(if (isHeader) 1 else 0)
        parcel.writeInt(if (isFirst) 1 else 0)
        parcel.writeInt(if (isUnique) 1 else 0)
        parcel.writeInt(if (isLast) 1 else 0)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Placeholder with blank strings, id 0, a null bill type and all flags false, though
         * autoPaymentResponse is still a non-null object.
         */
        fun empty(): MyBillingResponse {
            return MyBillingResponse(
                AutoPaymentResponse("", 0.0, "", "", false, null, null, null, "", ""),
                "",
                null,
                "",
                0L,
                false
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MyBillingResponse> = object : Parcelable.Creator<MyBillingResponse> {

            override fun createFromParcel(parcel: Parcel): MyBillingResponse {
                // The non-null assertion on billIdentifier throws if the parcel holds a null
                // string at that position.
                return MyBillingResponse(
                    if (parcel.readInt() == 0) null else AutoPaymentResponse.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else BillTypes.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readLong(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MyBillingResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
