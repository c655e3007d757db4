/*
 * Keep-annotated row of non-null values: a point amount, sign text and point name.
 */
package digital.neobank.features.newPointingSystem

import androidx.annotation.Keep

@Keep
data class SplitView(
    val points: Long,
    val sign: String,
    val pointName: String
)
