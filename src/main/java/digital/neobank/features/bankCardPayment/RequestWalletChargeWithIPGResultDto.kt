/*
 * Holds the gateway charge response: the amount, payer details, token and the url that the payment
 * fragment opens. createDefault gives a placeholder with a zero amount and blank strings.
 */
package digital.neobank.features.bankCardPayment

import androidx.annotation.Keep

@Keep
data class RequestWalletChargeWithIPGResultDto(
    val amount: Long,
    val mobile: String,
    val paymentId: String,
    val name: String,
    val token: String,
    val url: String
) {
    companion object {
        fun createDefault(): RequestWalletChargeWithIPGResultDto =
            RequestWalletChargeWithIPGResultDto(
                amount = 0L,
                mobile = " ",
                paymentId = "",
                name = "",
                token = "",
                url = ""
            )
    }
}
