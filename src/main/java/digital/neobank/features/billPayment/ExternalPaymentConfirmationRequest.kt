/*
 * Carries an optional pin; toString prints the pin field as is.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class ExternalPaymentConfirmationRequest(
    val pin: String? = null
) {
    override fun toString(): String = "ExternalPaymentConfirmationRequest(pin=$pin)"
}
