/*
 * Request body for submitting a bill payment from a source account; all fields are non-null.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class SubmitBillRequestDto(
    val billId: String,
    val payId: String,
    val sourceAccountNo: String,
)
