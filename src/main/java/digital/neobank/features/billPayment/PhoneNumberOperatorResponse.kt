/*
 * Holds the mobile operator found for a phone number, or null.
 */
package digital.neobank.features.billPayment

import androidx.annotation.Keep

@Keep
data class PhoneNumberOperatorResponse(
    val operator: MobileOperators? = null
)
