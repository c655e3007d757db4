/*
 * Holds payment info, payment data, its signature and an auto-confirm flag from the bank.
 */
package digital.neobank.features.bankCardPayment

import androidx.annotation.Keep

@Keep
data class ParsianBankPaymentResult(
    val PayInfo: String,
    val PayData: String,
    val DataSign: String,
    val AutoConfirm: Boolean
)
