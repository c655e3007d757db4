/*
 * Pairs an optional step title with an optional integer value.
 */
package digital.neobank.features.campaign

import androidx.annotation.Keep

@Keep
data class ProgressSteps(val title: String? = null, val value: Int? = null)
