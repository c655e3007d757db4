/*
 * Wraps a single Long point value in a data class.
 */
package digital.neobank.core.util

import androidx.annotation.Keep

@Keep
data class PointDto(val point: Long)
