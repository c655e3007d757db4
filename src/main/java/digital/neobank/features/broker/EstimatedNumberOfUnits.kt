/*
 * Wraps a single Long count of estimated units in a data class.
 */
package digital.neobank.features.broker

import androidx.annotation.Keep

@Keep
data class EstimatedNumberOfUnits(
    val estimatedNumberOfUnit: Long,
)
