/*
 * Holds a row position and the string that the row displays and reports.
 */
package digital.neobank.platform.custom_views

import androidx.annotation.Keep

@Keep
data class KeepStateRadio(
    val position: Int,
    val data: String
)
