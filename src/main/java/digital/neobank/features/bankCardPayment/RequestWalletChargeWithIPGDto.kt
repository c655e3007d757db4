/*
 * Requests a wallet charge with IPG, carrying the amount and mobile plus a campaign code, callback
 * URL, user request ID and payment type.
 */
package digital.neobank.features.bankCardPayment

import androidx.annotation.Keep

import digital.neobank.features.openAccount.PaymentType

@Keep
data class RequestWalletChargeWithIPGDto(
    val requestId: String,
    val amount: Long,
    val mobile: String,
    val campaignCode: String,
    val callbackUrl: String,
    val userRequestId: String,
    val paymentType: PaymentType
)
