/*
 * Immutable data holder for a receipt's balance, amounts, messages and payment options; every
 * field defaults to null except paymentOptions, which starts as an empty list.
 */
package digital.neobank.features.profile.document.drugStore

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class GetReceiptPaymentOptionsResponse(
    val availableBalance: Long? = null,
    val hintMessage: String? = null,
    val topUpWarningMessage: String? = null,
    val distributerAccountNumber: String? = null,
    val distributerName: String? = null,
    val ipgTopUpAmount: Long? = null,
    val paymentOptions: ArrayList<PaymentOptions> = arrayListOf(),
    val receiptAmount: Long? = null,
    val remainingCredit: Long? = null,
    val topUpRequired: Boolean? = null
)
