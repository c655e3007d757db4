package digital.neobank.core.components

import androidx.annotation.Keep
import app.resources2.ColorIds

@Keep
data class StateItem(
    var title: String = "",
    var value: String = "",
    var icon: Int? = 0,
    val textColor: Int = ColorIds.defaultTextColor,
    val visibleRefreshIcon: Boolean = false
)
