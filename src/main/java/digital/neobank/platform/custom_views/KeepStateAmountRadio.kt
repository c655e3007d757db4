/*
 * Holds a row position together with a numeric amount value.
 */
package digital.neobank.platform.custom_views

import androidx.annotation.Keep

@Keep
data class KeepStateAmountRadio(
    val position: Int,
    val data: Double
)
