/*
 * Returns the amount, mobile number, payment ID and token for a wallet charge request.
 */
package digital.neobank.features.bankCardPayment

import androidx.annotation.Keep

@Keep
data class RequestWalletChargeResultDto(
    val amount: Long,
    val mobile: String,
    val paymentId: String,
    val token: String
) {
    companion object {
        /**
         * Builds a placeholder with amount 0, a single-space mobile, and an empty payment ID and
         * token.
         */
        fun empty() = RequestWalletChargeResultDto(
            amount = 0,
            mobile = " ",
            paymentId = "",
            token = ""
        )
    }
}
