/*
 * One points-history entry with amount, sign, type, filter, date, description and identifier; all
 * fields default to null.
 */
package digital.neobank.features.newPointingSystem

import androidx.annotation.Keep

@Keep
data class HistoryItem(
    val points: Long? = null,
    val type: CommandSpecificationType? = null,
    val sign: String? = null,
    val dateTime: String? = null,
    val desc: String? = null,
    val commandTypeFilter: CommandTypeFilter? = null,
    val identifier: String? = null
)
