/*
 * Carries the job title back from an occupation update; null when absent.
 */
package digital.neobank.features.myAccounts

import androidx.annotation.Keep

@Keep
data class UpdateCustomerOccupationResponse(
    val jobTitle: String? = null,
)
