/*
 * Carries an account id, a bill amount limit, a billing id and a settlement mode, and writes them
 * to a Parcel by hand. writeToParcel and CREATOR must handle the fields in the same order:
 * accountId, a flag and the limit, myBillingId, then a flag and the nested settlement mode.
 */
package digital.neobank.features.billPayment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.parcelableCreator

@Keep
data class EnableAutoPaymentRequestDto(
    val accountId: String? = null,
    val billAmountLimit: Double? = null,
    val myBillingId: String? = null,
    val settlementMode: SettlementModeResponse? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.accountId)
        // A nullable Double has no direct Parcel form, so a 0/1 flag comes first; createFromParcel
        // reads the flag to know whether a value follows.
        if (this.billAmountLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.billAmountLimit)
        }
        dest.writeString(this.myBillingId)
        if (this.settlementMode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object is written inline without its class name, so the reader must use
            // SettlementModeResponse's creator to match.
            this.settlementMode.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnableAutoPaymentRequestDto> =
            object : Parcelable.Creator<EnableAutoPaymentRequestDto> {
                override fun createFromParcel(source: Parcel): EnableAutoPaymentRequestDto {
                    return EnableAutoPaymentRequestDto(
                        source.readString(),
                        if (source.readInt() == 0) {
                            null
                        } else {
                            source.readDouble()
                        },
                        source.readString(),
                        if (source.readInt() == 0) {
                            null
                        } else {
                            parcelableCreator<SettlementModeResponse>().createFromParcel(source)
                        }
                    )
                }

                override fun newArray(size: Int): Array<EnableAutoPaymentRequestDto?> {
                    return arrayOfNulls(size)
                }
            }

        fun createDefault() : EnableAutoPaymentRequestDto{
           // Returns fixed values: account "0", limit 0.0, an empty billing id and no settlement
           // mode.
           return EnableAutoPaymentRequestDto("0", 0.0, "", null)
        }
    }
}
