/*
 * Carries the details of a bill payment balance check between Android components as a Parcelable.
 * writeToParcel writes the seven nullable strings in constructor order, then each Term behind an
 * int flag. CREATOR.createFromParcel reads them back in exactly that order, so adding or
 * reordering a field means changing both methods. getTermAmountTitle picks a localized label
 * depending on which term is set.
 */
package digital.neobank.features.billPayment

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import digital.neobank.R

@Keep
data class BalanceCheckRequest(
    var accountId: String? = null,
    val billAmount: String? = null,
    val billId: String? = null,
    val billIdentifier: String? = null,
    val billType: String? = null,
    val paymentId: String? = null,
    var settlementMode: String? = null,
    val midTerm: Term? = null,
    val lastTerm: Term? = null,
) : Parcelable {

    /**
     * The write order here is the format that createFromParcel depends on. writeString accepts
     * null, so absent strings come back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(billAmount)
        parcel.writeString(billId)
        parcel.writeString(billIdentifier)
        parcel.writeString(billType)
        parcel.writeString(paymentId)
        parcel.writeString(settlementMode)
        // Each term is preceded by a presence flag
        if (midTerm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            midTerm.writeToParcel(parcel, flags)
        }
        if (lastTerm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastTerm.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * midTerm is checked first, so when both terms are set the payment amount title is returned.
     * With neither term set, the result is null.
     */
    fun getTermAmountTitle(context: Context): String? {
        return when {
            midTerm != null -> {
                context.getString(R.string.paymentAmount)
            }
            lastTerm != null -> {
                context.getString(R.string.installmentAmount)
            }
            else ->
                null
        }
    }

    companion object CREATOR : Parcelable.Creator<BalanceCheckRequest> {
        override fun createFromParcel(parcel: Parcel): BalanceCheckRequest {
            // Arguments are positional, so each readString fills the parameter written at the same
            // place. A flag of 0 gives a null term; any other value reads a Term from the bytes
            // that follow.
            return BalanceCheckRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Term.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Term.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<BalanceCheckRequest?> {
            return arrayOfNulls(size)
        }
    }
}
