/*
 * Asks to charge a wallet for a mobile number under a request ID.
 */
package digital.neobank.features.bankCardPayment

import androidx.annotation.Keep

@Keep
data class RequestWalletChargeDto(
    val requestId: String,
    val amount: Long,
    val mobile: String
)
