/*
 * Carries a payment result string as a MainHyperLinkModel subtype.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class ChargeWalletResultHyperLinkDto(val paymentResult: String) : MainHyperLinkModel()
