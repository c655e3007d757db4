/*
 * Pairs a required open-account id with a disability type that may be null.
 */
package digital.neobank.features.openAccount

import androidx.annotation.Keep

@Keep
data class CreateOpenAccountResponse(
    val openAccountId: String,
    val userDisabilityType: DisabilityType?
)
