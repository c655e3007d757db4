/*
 * Result of one card-to-card transfer: the amount, each side's card, bank and holder name, and
 * trace identifiers. Every field is nullable, and @Parcelize makes it parcelable.
 */
package digital.neobank.core.util

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CardToCardTransferResultDto(
    val amount: Double?,
    val destinationAccountHolderName: String?,
    val destinationBankName: String?,
    val destinationCardNo: String?,
    val error: String?,
    val expDate: String?,
    val rrn: String?,
    val sourceAccountHolderName: String?,
    val sourceBankName: String?,
    val sourceCardNo: String?,
    val stan: String?,
    val status: String?,
    val traceCode: String?,
    val transactionId: String?,
    val transactionTime: String?
) : Parcelable {
    companion object {
        /**
         * Builds a placeholder whose amount is 0.0 and whose fourteen string fields are all empty
         * rather than null. The arguments are positional, so they follow declaration order from
         * amount to transactionTime.
         */
        fun createDefault(): CardToCardTransferResultDto{
            return CardToCardTransferResultDto(
                0.0, "", "", "",
                "", "", "", "", "", "",
                "", "", "",
                "", ""
            )
        }
    }
}
