/*
 * Requests a payment of an integer value through the chosen payment method.
 */
package digital.neobank.features.bankCardPayment

import androidx.annotation.Keep

@Keep
data class RequestPaymentDto(val value: Int, val paymentMethodId: String)
