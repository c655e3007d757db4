/*
 * Bundles a plan, the user's balance and an IpgRequirement, each of which may be null.
 */
package digital.neobank.features.advocacy

import androidx.annotation.Keep

@Keep
data class AdvocacyRegisterRequirementResponse(
    var plan: Plan? = null,
    var userBalance: Double? = null,
    var ipgRequirement: IpgRequirement? = null
)
