/*
 * Response with nullable payment and purchase keys; OperatorConfirmRequest also has a purchaseKey
 * field.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class OperatorSubmitResponse(
    val paymentKey: String? = null,
    val purchaseKey: String? = null
)
