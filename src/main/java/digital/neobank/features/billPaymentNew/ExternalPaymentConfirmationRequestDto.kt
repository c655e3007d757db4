/*
 * Carries only the PIN used to confirm an external payment.
 */
package digital.neobank.features.billPaymentNew

import androidx.annotation.Keep

@Keep
data class ExternalPaymentConfirmationRequestDto(
    val pin: String
)
