/*
 * Holds the amounts, bill identifiers, bill type, top-up flag and messages of a balance check, and
 * makes them Parcelable by hand. writeToParcel writes the fields in declaration order. Each
 * nullable Long, the Boolean and the bill type get a 1/0 presence marker first, while Strings go
 * straight through writeString. CREATOR.createFromParcel reads them back in exactly that order and
 * with the same marker scheme. Any change to a field's order or encoding must be made the same way
 * in both methods.
 */
package digital.neobank.features.billPaymentNew.redesign

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BalanceCheckResponse(
    val availableBalance: Long? = null,
    val billAmount: Long? = null,
    val billId: String? = null,
    val billIdentifier: String? = null,
    val billType: BillTypes? = null,
    val hintMessage: String? = null,
    val ipgTopUpAmount: Long? = null,
    val paymentId: String? = null,
    val settlementModeCost: Long? = null,
    val settlementCost: Long? = null,
    val topUpRequired: Boolean? = null,
    val topUpWarningMessage: String? = null,
    val totalAmount: Long? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 marker alone means null, and a 1 marker is followed by the value. For example, 5000
        // is written as Int 1 then Long 5000, and createFromParcel reads the marker first to
        // decide whether a Long follows.
        if (availableBalance == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(availableBalance)
        }

        if (billAmount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(billAmount)
        }
        parcel.writeString(billId)
        parcel.writeString(billIdentifier)
        if (billType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The bill type writes its own fields inline rather than through writeParcelable, so
            // the reader must call BillTypes.CREATOR directly at this same position.
            billType.writeToParcel(parcel, flags)
        }
        parcel.writeString(hintMessage)

        if (ipgTopUpAmount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(ipgTopUpAmount)
        }

        parcel.writeString(paymentId)

        if (settlementModeCost == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(settlementModeCost)
        }

        if (settlementCost == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(settlementCost)
        }

        if (topUpRequired == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The Boolean is stored as an Int after its marker: true gives 1, 1; false gives 1, 0;
            // null gives a single 0.
            parcel.writeInt(if (topUpRequired) 1 else 0)
        }

        parcel.writeString(topUpWarningMessage)

        if (totalAmount == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(totalAmount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BalanceCheckResponse> = object : Parcelable.Creator<BalanceCheckResponse> {
            override fun createFromParcel(parcel: Parcel): BalanceCheckResponse {
                // The arguments are positional and must match the write order in writeToParcel
                // exactly. Reading one out of order would shift every field after it and misread
                // markers as values.
                return BalanceCheckResponse(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else BillTypes.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<BalanceCheckResponse?> {
                return arrayOfNulls(size)
            }
        }
    }


}
