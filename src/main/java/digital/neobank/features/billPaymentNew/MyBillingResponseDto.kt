/*
 * Holds one saved bill, optionally with its auto-payment data, and passes it between Android
 * components through a Parcel. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order: a 0/1 presence flag, then the nested auto-payment, then the three
 * strings, the id, and the four booleans as ints. getBillTypeName turns the billType code into a
 * localized label.
 */
package digital.neobank.features.billPaymentNew

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import digital.neobank.R

@Keep
data class MyBillingResponseDto(
    val autoPaymentResponse: AutoPaymentResponseDto? = null,
    val billIdentifier: String,
    val billType: String?, //TELECOM,NIGC,HAMRAHE_AVAL
    val name: String,
    val id: Long,
    val isHeader: Boolean,
    var isFirst: Boolean = false,
    var isUnique: Boolean = false,
    var isLast: Boolean = false
) : Parcelable {
    companion object {
        /**
         * Builds a placeholder with empty strings, a zero id and every flag false; its nested
         * auto-payment is non-null, so parceling it writes a 1 flag before the nested fields.
         */
        fun createDefault(): MyBillingResponseDto {
            return MyBillingResponseDto(
                AutoPaymentResponseDto(
                    "",
                    0.0,
                    "",
                    "",
                    false,
                    "",
                    ""
                ),
                "",
                "",
                "",
                0,
                false
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MyBillingResponseDto> =
            object : Parcelable.Creator<MyBillingResponseDto> {
                override fun createFromParcel(parcel: Parcel): MyBillingResponseDto {
                    // Reads fields in the exact order writeToParcel wrote them; the !! on
                    // billIdentifier and name throws if a null string comes back, while billType
                    // may stay null.
                    return MyBillingResponseDto(
                        if (parcel.readInt() == 0) null else AutoPaymentResponseDto.CREATOR.createFromParcel(
                            parcel
                        ),
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<MyBillingResponseDto?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * A null or unmatched code gives an empty string: "BRANCH" yields the branch label, but "GAS"
     * yields "".
     */
    fun getBillTypeName(context: Context) = when (billType) {
        "HAMRAHE_AVAL" -> context.getString(R.string.billTypeMobile)
        "TELECOM" -> context.getString(R.string.billTypeTelecom)
        "NIGC" -> context.getString(R.string.billTypeNigc)
        "BRANCH" -> context.getString(R.string.billTypeBranch)
        else -> ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The reader checks this int before it calls the nested CREATOR, so a null auto-payment is
        // restored as null.
        if (autoPaymentResponse == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            autoPaymentResponse.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.billIdentifier)
        parcel.writeString(this.billType)
        parcel.writeString(this.name)
        parcel.writeLong(this.id)
        // Booleans are written as 1 or 0; createFromParcel treats any nonzero int as true.
        parcel.writeInt(if (this.isHeader) 1 else 0)
        parcel.writeInt(if (this.isFirst) 1 else 0)
        parcel.writeInt(if (this.isUnique) 1 else 0)
        parcel.writeInt(if (this.isLast) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
