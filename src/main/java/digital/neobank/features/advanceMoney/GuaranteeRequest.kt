/*
 * Carries one guarantee request tied to an advance-money record (amounts, installment counts,
 * deadline, status and requester details) and makes it Parcelable so Android components can pass
 * it between them. writeToParcel flattens the eleven fields in declaration order, and the Parcel
 * constructor, reached through CREATOR.createFromParcel, reads them back in exactly that order.
 * Any change to one side must be mirrored on the other. Strings are written directly, while
 * nullable numbers and the status enum are each preceded by a presence flag.
 */
package digital.neobank.features.advanceMoney

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GuaranteeRequest(
    val advanceMoneyId: String? = null,
    val daysLeftTillDeadLine: Int? = null,
    val guaranteeAmount: Long? = null,
    val id: String? = null,
    val installmentCount: Int? = null,
    val repaymentAmountPerInstallment: Long? = null,
    val requestStatus: RequestStatus? = null,
    val requesterFullName: String? = null,
    val requesterIcsScoreBadge: String? = null,
    val requesterMobileNumber: String? = null,
    val statusDescription: String? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() != 0) RequestStatus.valueOf(parcel.readString()!!) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Write order is the read contract: each write here pairs with one read in the Parcel
     * constructor, so reordering or adding a field on one side only shifts every later read onto
     * the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(advanceMoneyId)
        if (daysLeftTillDeadLine == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(daysLeftTillDeadLine)
        }
        if (guaranteeAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(guaranteeAmount)
        }
        parcel.writeString(id)
        if (installmentCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(installmentCount)
        }
        if (repaymentAmountPerInstallment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(repaymentAmountPerInstallment)
        }
        // The enum travels as its name string, and reading rebuilds it with valueOf, which throws
        // if a renamed or removed constant arrives.
        if (requestStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(requestStatus.name)
        }
        parcel.writeString(requesterFullName)
        parcel.writeString(requesterIcsScoreBadge)
        parcel.writeString(requesterMobileNumber)
        parcel.writeString(statusDescription)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GuaranteeRequest> {
        override fun createFromParcel(parcel: Parcel): GuaranteeRequest {
            return GuaranteeRequest(parcel)
        }

        override fun newArray(size: Int): Array<GuaranteeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
