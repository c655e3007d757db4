/*
 * Request body carrying the bill id and pay id for validating a bill.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class ValidateBillRequestDto(
        val billId: String,
        val payId: String
) {}
