/*
 * Request that pairs a bill id with a payment id for validation.
 */
package digital.neobank.features.billPaymentNew

import androidx.annotation.Keep

@Keep
data class ValidateBillRequestDto(val billId: String, val payId: String)
