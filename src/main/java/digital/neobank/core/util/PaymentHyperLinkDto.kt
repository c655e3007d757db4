/*
 * A MainHyperLinkModel subtype that carries only a payment code.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class PaymentHyperLinkDto(
    val paymentCode: String
): MainHyperLinkModel()
