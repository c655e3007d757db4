/*
 * Pairs a plan with a mandate; either may be null.
 */
package digital.neobank.features.advocacy

import androidx.annotation.Keep

@Keep
data class PlanItems(
    var plan: Plan? = null,
    var mandate: Mandate? = null
)
