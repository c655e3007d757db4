/*
 * Holds a title, value, optional icon, text color resource and refresh-icon visibility flag.
 */
package digital.neobank.core.components

import androidx.annotation.Keep
import digital.neobank.R

@Keep
data class StateItem(
    var title: String = "",
    var value: String = "",
    var icon: Int? = 0,
    val textColor: Int = R.color.defaultTextColor,
    val visibleRefreshIcon: Boolean = false
)
