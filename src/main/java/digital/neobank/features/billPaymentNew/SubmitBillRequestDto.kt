/*
 * Request body naming the bill, its payment id and the account to pay from.
 */
package digital.neobank.features.billPaymentNew

import androidx.annotation.Keep

@Keep
data class SubmitBillRequestDto(val billId: String, val paymentId: String, val accountId: String)
