/*
 * Pairs a wallet charge's request and payment IDs with the bank payment result.
 */
package digital.neobank.features.bankCardPayment

import androidx.annotation.Keep

@Keep
data class HandShakeWalletChargeDto(
    val requestId: String,
    val paymentId: String,
    val paymentResult: ParsianBankPaymentResult
)
