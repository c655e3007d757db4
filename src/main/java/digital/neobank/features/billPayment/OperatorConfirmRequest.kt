/*
 * Request body for confirming an operator payment; every field is nullable and defaults to null.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class OperatorConfirmRequest(
    val accountId: Long? = null,
    val mobileNumber: String? = null,
    val paymentId: Long? = null,
    val pin: String? = null,
    val purchaseKey: String? = null
)
