/*
 * Request body with an optional job code that defaults to null.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class UpdateCustomerOccupationRequest(
    val jobCode: String? = null
)
